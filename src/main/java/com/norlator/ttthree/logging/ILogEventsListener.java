package com.norlator.ttthree.logging;

import com.norlator.ttthree.logging.events.ILogEvent;

/**
 * This interface defines a listener for events which belong to a log model. 
 */
public interface ILogEventsListener extends ILogListener {
    
    /**
     * This method will be called if new events where added to the log model of this listener.
     * @param newEvents an array of the new log events.
     */
    public void addEvents(ILogEvent[] newEvents);
}
