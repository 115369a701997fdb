/*
 * Log listener subtype declaring one no-argument callback, logTerminated.
 */
package com.norlator.ttthree.logging;

public interface ILogStateListener extends ILogListener {

	public void logTerminated();

}
