package com.norlator.ttthree.logging.events;

/**
 * Allows user data on a {@link ILogEvent}.
 * <p>
 * Log event annotations are obtained from log events like so:
 * 
 * <pre>
 * ILogEvent e = ...;
 * IScope scope = e.adapt(IScope.class);
 * </pre>
 * <p>
 * This invokes the event's {@link ILogEvent#adapt(Class)} method
 * and returns an annotation object.
 * <p>
 * Annotation classes must implement the {@link ILogEventAnnotation} marker
 * interface or one of its children, such as {@link ILogEventDynamicAnnotation},
 * a predefined annotation interface, e.g. {@link IScope}, or another user
 * defined interface.
 */
public interface ILogEventAnnotation {
	
	// Marker interface only
	
}
