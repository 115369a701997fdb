/*
 * Declares saving a persistent log model to a file, possibly throwing IOException.
 */
package com.norlator.ttthree.logging;

import java.io.File;
import java.io.IOException;

public interface IPersistentLogWriter {

    public void save(IPersistentLogModel model, File file) throws IOException;
}
