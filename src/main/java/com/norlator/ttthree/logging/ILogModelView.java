package com.norlator.ttthree.logging;

import com.norlator.ttthree.logging.attachment.IAttachment;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.impl.model.ComponentRepository;

import java.util.List;

/**
 * This interface should be implemented in order to provide access to a log event model.
 */
public interface ILogModelView {
    
    /**
     * Number of model elements
     * @return an integer value
     */
    public int size();

    /**
     * The event by index
     * @param index the zero-based index of the event
     * @return the event at the indexed position
     */
    public ILogEvent getEvent(int index);

    /**
     * A list containing the events between the from and the to index
     * @param fromIndex the lesser index inclusive of the interval
     * @param toIndex the greater index inclusive of the interval
     * @return the list of the events at the interval
     */
    public List<ILogEvent> getLogEvents(int fromIndex, int toIndex);

    /**
     * Returns the log event with the specified key.
     * @param key the key of the log event
     * @return the log event with the key
     */
    public ILogEvent getEvent(long key);

    /**
     * Returns the index within this model of the first occurrence of the specified log event.
     * @param eventInstance an {@link ILogEvent}
     * @return the index or -1 if there is no such event
     */
    public int getEventIndex(ILogEvent eventInstance);

    /**
     * Returns the last log event.
     * @return the last log event.
     */
    public ILogEvent getLastEvent();
    
    /**
     * Returns the first log event.
     * @return the first log event.
     */
    public ILogEvent getFirstEvent();

    /**
     * Returns a model, that has the same log events as in this view, but is not filtered. If this view
     * is not filtered, the result is the original model.
     * @return the unfiltered model
     */
    public ILogModelView getRootModel();

    /**
     * Returns the list of all attachments of this model. All attachments
     * which are referenced in any log event are part of this list.
     * @return the list of attachments
     */
    public List<IAttachment> getAttachments();

    /**
     * Returns the attachment with the index.
     * @param index the zero-based index
     * @return the attachment at the indexed position or null if there is none
     */
    public IAttachment getAttachment(int index);

    /**
     * Finds the index of the log event with the earliest timestamp, which is greater than or equal to the specified timestamp.
     * @param timestamp the timestamp to search for
     * @return -1 if there is no such event
     */
    public int findFirstTimestampIndex(long timestamp);

    /**
     * Finds the index of the log event with the latest timestamp,
     * which is less than or equal to the specified timestamp.
     * @param timestamp the timestamp to search for
     * @return -1 if there is no such event
     */
    public int findLastTimestampIndex(long timestamp);

    /**
     * Filters all events out, which fail at least one of those log filters.
     * @param filters the filters to apply
     * @return a filtered model view, which uses the same events and attachments
     */
    public ILogModelView filter(ILogFilter... filters);

    /**
     * Adds a listener instance, that reacts on new events or other changes within the model.
     * @param listener the listener to add
     */
    public void addListener(ILogListener listener);

    /**
     * Removes an added listener.
     * @param listener the listener to remove
     */
    public void removeListener(ILogListener listener);

    /**
     * Removes all intermediate artifacts like physical model, truncated events etc., which are 
     * no longer needed.
     */
    public void flush();

    /**
     * Returns the model page size.
     * @return an integer value
     */
    public int getPageSize();

    /**
     * Indicates, if the log model is still updated.
     * @return true, if model is updated.
     */
    public boolean isLive();

    /**
     * Returns the component repository.
     * @return the component repository
     */
    public ComponentRepository getComponentRepository();
}
