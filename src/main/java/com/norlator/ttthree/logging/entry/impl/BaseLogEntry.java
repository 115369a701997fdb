/*
 * Supplies a default for every ILogEntry accessor, so a subclass overrides only what its entry
 * type carries: null for the text accessors, 0 for time stamp and line, and the stored event type.
 */
package com.norlator.ttthree.logging.entry.impl;

import com.norlator.ttthree.logging.entry.ILogEntry;
import com.norlator.ttthree.logging.events.LogEventType;

public abstract class BaseLogEntry implements ILogEntry {

  private LogEventType logEventType;

  @Override
  public LogEventType getLogEventType() {
    return logEventType;
  }

  @Override
  public String getComponentId() {
    return null;
  }

  @Override
  public String getRawLog() {
    return null;
  }

  @Override
  public long getTimeStamp() {
    return 0;
  }

  @Override
  public String getContent() {
    return null;
  }

  @Override
  public String getSourceFile() {
    return null;
  }

  @Override
  public int getLine() {
    return 0;
  }
}
