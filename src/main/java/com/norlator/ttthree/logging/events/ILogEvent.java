package com.norlator.ttthree.logging.events;

import com.norlator.ttthree.logging.entry.ILogEntry;

/**
 * Events are Comparable, so they can be sorted; the ordering is defined by implementations.
 */
public interface ILogEvent extends Comparable<ILogEvent>
{
	ILogEntry getLogEntry();
	
	byte[] getRawEntry();
	
	/**
	 * @return the {@link LogEventType} of this log event.
	 */
	LogEventType getType();

	/**
	 * @return the index of the log model to which this event belongs.
	 */
	int getLogModelIndex();
	
	/**
	 * Meaning of root index and component number is left to implementations.
	 */
	int getRootIndex();
	
	int getComponent();
	
	String getComponentId();
	
	/**
	 * @return the source file name.
	 */
	String getSourceFile();
	
	/**
	 * @return the source line.
	 */
	int getLine();
	
	/**
	 * @return the event's time stamp.
	 */
	long getTimestamp();
	
	/**
	 * Returns the annotation of the given type which can be attached to the log
	 * event.
	 * 
	 * @param annotationClass
	 *            the type of annotation to return
	 */
	public <T extends ILogEventAnnotation> T adapt(
			Class<T> annotationClass);
}
