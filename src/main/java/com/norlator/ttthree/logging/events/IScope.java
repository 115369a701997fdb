package com.norlator.ttthree.logging.events;

/**
 * A scope describes a collection of log entries, bounded by an enter
 * log event and a leave log event.
 * 
 * Scopes are nested, so each scope has a parent scope.
 */
public interface IScope extends ILogEventAnnotation {

	/**
	 * @return the identifier of this scope.
	 */
	long getScopeId();

	/**
	 * @return the log event entering this scope.
	 */
	ILogEvent getEnter();

	/**
	 * @return the log event leaving this scope.
	 */
	ILogEvent getLeave();

	/**
	 * @return The direct parent scope of this scope.
	 */
	IScope getParent();

}
