package com.norlator.ttthree.logging.entry;

import com.norlator.ttthree.logging.events.LogEventType;

/**
 * Entries are read-only views of one logged line; optional fields report null or 0 when absent.
 */
public interface ILogEntry {

  /**
   * The log event type indicates the general type of this log entry.
   *
   * @return the log event type
   */
  LogEventType getLogEventType();

  /**
   * The component identifier indicates the component that has logged this entry. If there is a component available.
   *
   * @return the componentId or {@code null}
   */
  String getComponentId();

  /**
   * The raw log contains the raw textual log message as found in the wrapped archive's log file.
   *
   * @return the raw log
   */
  String getRawLog();

  /**
   * The time stamp is the global logical or physical time when this particular log entry has been logged.
   *
   * @return the time stamp
   */
  long getTimeStamp();

  /**
   * In the content part can be found log message specific information.
   *
   * @return the content
   */
  String getContent();

  /**
   * The source file indicates the resource file (<code>archive.chain</code>, <code>chain</code> etc) within the archive.
   *
   * @return the source file
   */
  String getSourceFile();

  /**
   * The line indicates the line number within the source file where this log entry occurred.
   *
   * @return the line number or <code>0</code> if not available
   */
  int getLine();
}
