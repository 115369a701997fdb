package com.norlator.ttthree.logging;

import com.norlator.ttthree.logging.events.ILogEvent;

/**
 * This interface should be implemented in order to provide access to the log event model.
 */
public interface ILogModel extends ILogModelView {

    /**
     * Adds a log event to this model. Before the log event is actually added to
     * the model, each filter associated with this view has to validate it.
     * @param logEvent the added log event.
     */
    public void addEvent(ILogEvent logEvent);

    /**
     * Adds an array of log events to this model.
     * @param logEvents an array of log events.
     */
    public void addEvents(ILogEvent[] logEvents);

    /**
     * Adds an array of log events at a specific index of the log event list. No filters will be applied 
     * to the log events.
     * @param logEvents the log events to insert
     * @param insertIndex index where the events get inserted
     * @param size size of the event array. If size is negative, {@link ILogEvent}[0] will be the last element of the inserted array and it will be connected to the predecessor of all old events.
     */
    public void addEvents(ILogEvent[] logEvents, int insertIndex, int size);
    /**
     * Tidies up further usage of this model.
     */
    public void dispose();
}
