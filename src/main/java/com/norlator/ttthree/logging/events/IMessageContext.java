/*
 * Dynamic annotation linking a message ID to its send, detected, timeout and message events and
 * match context.
 */
package com.norlator.ttthree.logging.events;

public interface IMessageContext extends ILogEventDynamicAnnotation {

	long getMessageId();

	ILogEvent getSendEvent();

	ILogEvent getDetectedEvent();

	ILogEvent getTimeoutEvent();

	ILogEvent getMessageEvent();

	IMatchContext getMatchContext();

}
