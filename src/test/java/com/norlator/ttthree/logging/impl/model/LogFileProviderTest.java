/*
 * Checks that LogFileProvider hands out one cached RandomAccessFile per path until closeFiles. It
 * checks that a missing path throws, and that a LogEventPage over a list later given a null
 * element reports no log entries.
 */
package com.norlator.ttthree.logging.impl.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norlator.ttthree.logging.events.ILogEvent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogFileProviderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void givesTheSameHandleUntilClosed() throws IOException {
        String path = folder.newFile("run.bin").getPath();
        LogFileProvider provider = new LogFileProvider();
        RandomAccessFile file = provider.getFile(path);
        // A second request for the same path returns the cached handle.
        assertSame(file, provider.getFile(path));
        assertEquals(1, provider.getFiles().size());

        // closeFiles empties the cache, so the next request opens a new handle.
        provider.closeFiles();
        assertTrue(provider.getFiles().isEmpty());
        RandomAccessFile reopened = provider.getFile(path);
        assertNotSame(file, reopened);
        // newFile created the file empty, so the reopened handle has length 0.
        assertEquals(0, reopened.length());
        provider.closeFiles();

        List<ILogEvent> events = new ArrayList<ILogEvent>();
        // The null is added after the page is built, and getLogEntries still returns nothing.
        LogEventPage page = new LogEventPage(3, events);
        events.add(null);
        assertTrue(page.getLogEntries().isEmpty());
    }

    @Test(expected = java.io.FileNotFoundException.class)
    public void missingFileIsNotCached() throws IOException {
        // Asking for a file that does not exist throws FileNotFoundException.
        new LogFileProvider().getFile(new File(folder.getRoot(), "missing.bin").getPath());
    }
}
