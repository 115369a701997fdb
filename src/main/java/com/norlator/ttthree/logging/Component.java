package com.norlator.ttthree.logging;

/**
 * This interface defines the required properties of a test component. An instance of this interface 
 * should be unique. Only the component repository is allowed to create instances of this interface.
 */
public interface Component {
    /**
     * The unique identifier of the component
     * @return the unique identifier of the component
     */
    public String getId();
    /**
     * The readable name of the component
     * @return the readable name of the component
     */
    public String getName();
    /**
     * The type of the component
     * @return the type of the component
     */
    public String getType();
}
