package com.norlator.ttthree.logging;

/**
 * This interface defines a factory for creating new model instances.
 */
public interface ILogModelFactory {

    /**
     * Creates a new, empty persistent model for each call.
     */
    public IPersistentLogModel createPersistentLogModel();

}
