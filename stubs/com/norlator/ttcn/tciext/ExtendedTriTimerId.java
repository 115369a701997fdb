/*
 * Stand-in for the timer id type of the test runtime, which is not part of this library.
 */
package com.norlator.ttcn.tciext;

public interface ExtendedTriTimerId {
}
