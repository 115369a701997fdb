/*
 * Groups the runs of one timer under its extended timer ID.
 */
package com.norlator.ttthree.logging.events;

import com.norlator.ttcn.tciext.ExtendedTriTimerId;

import java.util.List;

public interface ITimerContext {

	ExtendedTriTimerId getTimerId();

	List<ITimerRun> getTimerRuns();

}
