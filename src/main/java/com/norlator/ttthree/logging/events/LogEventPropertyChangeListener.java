/*
 * Callback receiving a property ID with the old and new values.
 */
package com.norlator.ttthree.logging.events;

public interface LogEventPropertyChangeListener {
	
	void propertyChange(
			int propertyId,
			Object oldValue,
			Object newValue);
	
}
