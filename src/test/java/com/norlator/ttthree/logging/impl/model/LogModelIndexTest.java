/*
 * Tests saving a recorded PersistentLogModel to an index file with LogModelWriter and reading it
 * back with LogModelReader. The round-trip test records the shared six-event run and saves it. It
 * disposes the source, then loads the file and compares each event's type, timestamp, component
 * and decoded entry type, as well as the component repository and the non-live state. The
 * rejection test writes bare headers of two ints, the model version and then the decoder version,
 * and expects load to fail with a distinct message for each mismatch and fill to refuse a model of
 * another class.
 */
package com.norlator.ttthree.logging.impl.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norlator.ttthree.logging.IPersistentLogModel;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.impl.binary.BaseBinaryDecoder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogModelIndexTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both tests share this reader; it pairs the base binary decoder with a processor that adds no
     * annotations, the same pair the recorded models use.
     */
    private final LogModelReader reader = new LogModelReader(new BaseBinaryDecoder(), new EventEncoding.NoAnnotations());

    @Test
    public void savedIndexLoadsTheSameEventsAndComponents() throws IOException {
        PersistentLogModel model = EventEncoding.newModel(2);
        PersistentLogModelTest.recordRun(model);
        File index = folder.newFile("run.idx");
        new LogModelWriter().save(model, index);
        // The loop below still reads size and events from the disposed source model, so the test
        // relies on those reads working after dispose.
        model.dispose();

        IPersistentLogModel loaded = reader.load(index);
        assertEquals(model.size(), loaded.size());
        for (int i = 0; i < model.size(); i++) {
            ILogEvent saved = model.getEvent(i);
            ILogEvent event = loaded.getEvent(i);
            assertEquals(saved.getType(), event.getType());
            assertEquals(saved.getTimestamp(), event.getTimestamp());
            assertEquals(saved.getComponentId(), event.getComponentId());
            assertEquals(saved.getType(), event.getLogEntry().getLogEventType());
        }
        assertEquals("1", loaded.getComponentRepository().getMtc().getId());
        assertEquals("ptc", loaded.getComponentRepository().getComponentNameById("2"));
        assertFalse(loaded.isLive());

        // The test expects fill to throw IllegalArgumentException because loaded already holds
        // events; any other exception, or none, fails the test.
        try {
            reader.fill(loaded, index);
            fail("a model that is not empty was filled");
        } catch (IllegalArgumentException expected) {
        }
        loaded.dispose();
    }

    @Test
    public void rejectsOtherVersionsAndModels() throws IOException {
        assertTrue(rejected(PersistentLogModel.getVersion() + 1, BaseBinaryDecoder.BINARY_LOGGING_VERSION)
                .contains("not supported"));
        assertTrue(rejected(PersistentLogModel.getVersion(), BaseBinaryDecoder.BINARY_LOGGING_VERSION + 1)
                .contains("not compatible"));
        try {
            // The proxy answers every method with null, so it implements IPersistentLogModel
            // without being a PersistentLogModel; fill is expected to refuse it with
            // IllegalArgumentException even when given an empty temporary file.
            IPersistentLogModel other = (IPersistentLogModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] { IPersistentLogModel.class }, (proxy, method, args) -> null);
            reader.fill(other, folder.newFile());
            fail("a model that is not a PersistentLogModel was filled");
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Builds an index holding only the two version ints and returns the message of the IOException
     * that load throws. For example, a model version one above the current one with the current
     * decoder version must yield a message containing "not supported".
     */
    private String rejected(int version, int decoderVersion) throws IOException {
        File index = folder.newFile();
        DataOutputStream out = new DataOutputStream(new FileOutputStream(index));
        out.writeInt(version);
        out.writeInt(decoderVersion);
        // Closing flushes the eight header bytes to disk before load opens the file.
        out.close();
        try {
            reader.load(index);
            fail("version " + version + " with decoder version " + decoderVersion + " was loaded");
            // This line is never reached, because fail throws AssertionError; it is there only
            // because the method must return a value.
            return null;
        } catch (IOException expected) {
            return expected.getMessage();
        }
    }
}
