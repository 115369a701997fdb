package com.norlator.ttthree.logging.events;

/**
 * Annotation whose values can change after creation; listeners are registered per property
 * identifier.
 */
public interface ILogEventDynamicAnnotation extends ILogEventAnnotation {

	/**
	 * Property identifier for changes which could have an effect on the
	 * {@link IMatchContext}, e.g. a change of
	 * {@link IMessageContext#getMatchContext()}.
	 */
	public static final int MATCH_PROPERTY = 0;

	/**
	 * Adds a property change listener to this derived log data.
	 */
	public void addPropertyChangeListener(
			LogEventPropertyChangeListener listener, int propertyId);

	/**
	 * Removes a property change listener from this derived log data.
	 */
	public void removePropertyChangeListener(
			LogEventPropertyChangeListener listener, int propertyId);

}
