/*
 * Holds one page of log events, copied at construction into its own list, together with the page's
 * index.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.events.ILogEvent;

import java.util.ArrayList;
import java.util.List;

public class LogEventPage extends LogFileProvider {

    private final int pageIndex;
    private final ArrayList<ILogEvent> logEntries;

    public LogEventPage(final int pageIndex, final List<ILogEvent> list) {
        this.pageIndex = pageIndex;
        logEntries = new ArrayList<ILogEvent>(list.size());
        for (ILogEvent logEvent : list) {
            logEntries.add(logEvent);
        }
        // Calls the inherited LogFileProvider.closeFiles right after the events are copied.
        closeFiles();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public ArrayList<ILogEvent> getLogEntries() {
        // Returns the internal list itself, so a caller's changes alter the page.
        return logEntries;
    }
}
