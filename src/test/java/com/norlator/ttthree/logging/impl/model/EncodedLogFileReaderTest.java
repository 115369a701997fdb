/*
 * Writes the events of PersistentLogModelTest's run in file layout and reads them back with
 * EncodedLogFileReader. Each event must keep its file offset, timestamp, type, component, decoded
 * entry and file, and the repository must learn the components.
 */
package com.norlator.ttthree.logging.impl.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.norlator.ttthree.logging.impl.binary.BaseBinaryDecoder;
import com.norlator.ttthree.logging.internal.Pair;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncodedLogFileReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsEveryEventInFileOrderUntilTheEnd() throws IOException {
        List<byte[]> events = PersistentLogModelTest.runEvents();
        File logFile = folder.newFile("run.tlz");
        DataOutputStream out = new DataOutputStream(new FileOutputStream(logFile));
        out.writeInt(BaseBinaryDecoder.BINARY_LOGGING_VERSION);
        List<Long> offsets = new ArrayList<Long>();
        for (byte[] event : events) {
            out.writeInt(event.length);
            // The offset is taken after the length prefix, so it points at the event's first byte;
            // for the first event that is 4 + 4 = 8.
            offsets.add((long) out.size());
            out.write(event);
        }
        out.close();

        PersistentLogModel model = EventEncoding.newModel(2);
        PersistentLogModel.EncodedLogFileReader reader = model.new EncodedLogFileReader(logFile);
        Pair<PersistentLogEvent, Long> next;
        while ((next = reader.nextLogEvent()) != null) {
            model.addEvent(next.getFirst());
        }
        // Once the end is reached, further calls keep returning null.
        assertNull(reader.nextLogEvent());
        reader.close();

        assertEquals(events.size(), model.size());
        for (int i = 0; i < events.size(); i++) {
            PersistentLogEvent event = (PersistentLogEvent) model.getEvent(i);
            assertEquals(offsets.get(i).longValue(), event.getOffset());
            // The run's timestamps go 10, 20, 30 and so on, one step per event.
            assertEquals(10 * (i + 1), event.getTimestamp());
            assertEquals(PersistentLogModelTest.RUN_TYPES[i], event.getType());
            assertEquals(PersistentLogModelTest.RUN_COMPONENTS[i], event.getComponentId());
            assertEquals(event.getType(), event.getLogEntry().getLogEventType());
            // Events keep the absolute form of the file they were read from.
            assertEquals(logFile.getAbsoluteFile(), event.getFile());
        }
        assertEquals("1", model.getComponentRepository().getMtc().getId());
        assertEquals("ptc", model.getComponentRepository().getComponentNameById("2"));
        // A model filled from a finished file is not live.
        assertFalse(model.isLive());
        model.dispose();
    }
}
