package com.norlator.ttthree.logging.am;

/**
 * Both constants share the value -1, so a message with unknown ids has neither a valid message id
 * nor a valid scope id.
 */
public interface AdditionalMessageConstants {
  /**
   * Unknown message id value to mark the additional message to be irrelevant for participating in a SUT communication,
   * i.e. the additional message is not related to a log entry that would contain that message.
   */
  long VAL_UNKNOWN_MESSAGE_ID = -1;

  /**
   * Unknown scope id value to mark the additional message to be irrelevant for participating in a SUT communication,
   * i.e. the additional message is not related to a log entry that would contain that message.
   */
  long VAL_UNKNOWN_SCOPE_ID = -1;
}
