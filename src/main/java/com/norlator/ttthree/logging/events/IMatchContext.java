/*
 * Annotation giving a log event's match kind, its best match, and lists of matching and
 * mismatching events.
 */
package com.norlator.ttthree.logging.events;

import com.norlator.ttthree.logging.model.MatchKind;

import java.util.List;

public interface IMatchContext extends ILogEventAnnotation {
	
	MatchKind getMatchKind();
	
	ILogEvent getBestMatch();
	
	List<ILogEvent> getMatchList();
	
	List<ILogEvent> getMismatchList();
	
	List<ILogEvent> getMatchMismatch();
	
}
