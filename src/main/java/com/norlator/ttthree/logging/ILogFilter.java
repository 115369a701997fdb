package com.norlator.ttthree.logging;

import com.norlator.ttthree.logging.events.ILogEvent;

/**
 * This interface defines a filter for log events. Only log events that are accepted
 * by the filter are allowed to be added to the {@link ILogModel}.
 */
public interface ILogFilter {
    
    /**
     * Checks, if this log event is accepted by this filter.
     * @param logEvent the log event which is filtered. 
     * @return true, if the log event is accepted, otherwise false.
     */
    public boolean accept(ILogEvent logEvent);
}
