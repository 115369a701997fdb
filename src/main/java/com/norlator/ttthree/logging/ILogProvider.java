package com.norlator.ttthree.logging;

/**
 * This interface defines a provider of log events.
 */
public interface ILogProvider {
    /**
    * Registers a log listener for future changes.
    * @param listener model object which listens whether its owner model changes.
    */
    void addListener(ILogListener listener);

    /**
    * De-registers a log listener.
    * @param listener the listener to remove
    */
    void removeListener(ILogListener listener);
}
