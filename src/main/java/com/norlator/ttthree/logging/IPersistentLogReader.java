package com.norlator.ttthree.logging;

import java.io.File;
import java.io.IOException;

/**
 * This interface defines a reader for an {@link IPersistentLogModel}.
 */
public interface IPersistentLogReader {

    /**
     * Loads the model with this data.
     * @param data a file in the Testing and Test Control Notation (TTCN-3) Log format. It is either a test execution log or the path of the whole document (including test documentation, test data, and test execution log).
     * @return the loaded model
     * @throws IOException if the log file can't be read or is not loadable as model.
     */
    public IPersistentLogModel load(File data) throws IOException;

    /**
     * Fills the log with this data.
     * @param result an empty {@link IPersistentLogModel}.
     * @param data a file in the TTCN-3 Log format. It is either a test execution log or the path of the whole document.
     * @return the filled model
     * @throws IOException if the log file can't be read or is not loadable as model.
     */
    public IPersistentLogModel fill(IPersistentLogModel result, File data) throws IOException;
}
