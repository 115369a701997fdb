package com.norlator.ttthree.logging.entry;

import com.norlator.ttthree.logging.Component;

/**
 * A component creation entry, exposing the created component and whether it was still running.
 */
public interface ITliCCreate extends ILogEntry {

  /**
   * The created component refers to the component that has been created.
   *
   * @return the created component
   */
  Component getCreatedComponent();

  /**
   * An alive component is still running.
   *
   * @return <code>true</code> if alive, otherwise <code>false</code>
   */
  boolean isAlive();
}
