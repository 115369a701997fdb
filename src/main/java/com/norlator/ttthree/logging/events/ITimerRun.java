package com.norlator.ttthree.logging.events;

/**
 * A timer has a number of runs over the course of a test execution.
 * The period of time the timer is running is called a run. A run is
 * bounded by a timer start and a timer stop or timeout.
 */
public interface ITimerRun extends ILogEventAnnotation {

	/**
	 * @return The timer context containing this run.
	 */
	ITimerContext getTimerContext();
	
	/**
	 * @return The index of the timer run related to the timer. 
	 */
	int getIndex();

	/**
	 * @return The timer start bounding the timer run's begin.
	 */
	ILogEvent getStart();

	/**
	 * @return The timer stop bounding the timer run's end.
	 */
	ILogEvent getStop();

	/**
	 * @return The timeout which bounds the timer run's end.
	 */
	ILogEvent getTimeout();
	
	/**
	 * @return The timeout-detected matched with the timeout.
	 */
	ILogEvent getTimeoutDetected();

}
