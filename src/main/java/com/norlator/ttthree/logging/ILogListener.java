package com.norlator.ttthree.logging;

/**
 * Marker interface that is used to specify different listener types for the {@link ILogModel}.
 * Each listener type has specialized method, which gets called, if its model changes.
 */
public interface ILogListener {
}
