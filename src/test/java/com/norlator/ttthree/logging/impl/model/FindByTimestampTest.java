/*
 * Fills models of page size 2 and 3 with runs of equal timestamps that cross page boundaries. It
 * then checks the first and last index found for each timestamp, the insertion points returned for
 * missing ones, and the event lookup by timestamp and by object.
 */
package com.norlator.ttthree.logging.impl.model;

import static com.norlator.ttthree.logging.impl.model.EventEncoding.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.norlator.ttthree.logging.events.LogEventType;

import java.io.IOException;

import org.junit.Test;

public class FindByTimestampTest {

    /**
     * With page size 2 the three 70s at indexes 5 to 7 span pages [4,5] and [6,7]; with size 3
     * they span [3,5] and [6,8].
     */
    private static final long[] TIMESTAMPS = { 20, 20, 40, 50, 50, 70, 70, 70, 90, 110, 110 };

    /**
     * The test fails if the searches take longer than ten seconds.
     */
    @Test(timeout = 10000)
    public void findsFirstAndLastIndexOnEveryPageSize() throws IOException {
        for (int pageSize = 2; pageSize <= 3; pageSize++) {
            PersistentLogModel model = EventEncoding.newModel(pageSize);
            for (long timestamp : TIMESTAMPS) {
                model.addLogEvent(event(LogEventType.tliLog, timestamp, "1", "MTC"));
            }
            for (int i = 0; i < TIMESTAMPS.length; i++) {
                long timestamp = TIMESTAMPS[i];
                int first = i;
                // The expected first and last indexes come from scanning neighbours with the same
                // timestamp.
                while (first > 0 && TIMESTAMPS[first - 1] == timestamp) {
                    first--;
                }
                int last = i;
                while (last < TIMESTAMPS.length - 1 && TIMESTAMPS[last + 1] == timestamp) {
                    last++;
                }
                String at = "page size " + pageSize + ", timestamp " + timestamp;
                assertEquals(at, first, model.findFirstTimestampIndex(timestamp));
                assertEquals(at, last, model.findLastTimestampIndex(timestamp));
                // Lookup by timestamp returns the first event carrying it.
                assertSame(at, model.getEvent(first), model.getEvent(timestamp));
                assertEquals(at, i, model.getEventIndex(model.getEvent(i)));
            }
            // 60 would be inserted at index 5, 10 at 0 and 120 after the last event
            assertEquals(-5 - 1, model.findFirstTimestampIndex(60));
            // A missing timestamp returns the event at its insertion point, index 5, the first 70,
            // and past the end it returns the last event.
            assertSame(model.getEvent(5), model.getEvent(60L));
            assertEquals(-1, model.findFirstTimestampIndex(10));
            assertEquals(-TIMESTAMPS.length - 1, model.findFirstTimestampIndex(120));
            assertSame(model.getLastEvent(), model.getEvent(120L));
            model.dispose();
        }
        // In an empty model the insertion point is 0, encoded as -0 - 1 = -1.
        assertEquals(-1, EventEncoding.newModel(2).findFirstTimestampIndex(20));
    }
}
