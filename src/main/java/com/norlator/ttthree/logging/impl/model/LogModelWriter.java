/*
 * Writes a PersistentLogModel to a file in the layout LogModelReader reads: format version,
 * decoder version, the component and file string tables, the event count, then one fixed-size
 * record per event. Events are not iterated directly. save registers an EventSerializer as a
 * listener on the model and blocks until that listener has written as many events as the model
 * held when saving began, or has hit an error.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.ILogEventsListener;
import com.norlator.ttthree.logging.IPersistentLogModel;
import com.norlator.ttthree.logging.IPersistentLogWriter;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.util.StringTable;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogModelWriter implements IPersistentLogWriter {
    private static Logger logger = LoggerFactory
            .getLogger(LogModelWriter.class);

    /**
     * Links event delivery to the thread blocked in save: addEvents writes records, and the
     * semaphore signals completion or failure.
     */
    private final class EventSerializer implements ILogEventsListener {
        private final int                 size;
        private final DataOutputStream    os;
        /**
         * No permits at start, so acquire in waitForSerialization blocks until a release after the
         * last expected event or after an error.
         */
        private final Semaphore           eventProcessing = new Semaphore(0);
        private int                       processedEvents = 0;
        private Exception                 exception;

        private EventSerializer(int size, DataOutputStream os) {
            this.size = size;
            this.os = os;
        }

        @Override
        public void addEvents(ILogEvent[] events) {
            try {
                for (ILogEvent logEvent : events) {
                    PersistentLogEvent persistentLogEvent = (PersistentLogEvent)logEvent;
                    serializeLogEvent(os, persistentLogEvent);
                }
                processedEvents += events.length;
                // Releases only when the running total reaches exactly size; for example, size 5
                // delivered as batches of 3 and 2 releases after the second batch.
                if (processedEvents == size) {
                    eventProcessing.release();
                }
            } catch (IOException e) {
                exception = e;
                eventProcessing.release();
            } catch (RuntimeException e) {
                exception = e;
                eventProcessing.release();
            }
        }

        public void waitForSerialization() throws IOException,
                InterruptedException {
            eventProcessing.acquire();
            if (exception instanceof IOException) {
                throw (IOException)exception;
            } else if (exception instanceof RuntimeException) {
                throw (RuntimeException)exception;
            }
        }
    }

    public static final int LOG_VERSION = 1;

    @Override
    public void save(IPersistentLogModel logModel, File file)
            throws IOException {
        if (!(logModel instanceof PersistentLogModel)) {
            throw new IllegalArgumentException(
                    "logModel must be a subclass of PersistentLogModel");
        }
        PersistentLogModel persistentLogModel = (PersistentLogModel)logModel;
        long start = System.currentTimeMillis();
        // Captured before any writing; the serializer waits for exactly this many events.
        int size = logModel.size();
        FileOutputStream fos = new FileOutputStream(file);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        DataOutputStream os = new DataOutputStream(bos);
        try {
            os.writeInt(LOG_VERSION);
            os.writeInt(persistentLogModel.getEventDecoder().getVersion());
            serializeStringTable(os, persistentLogModel.components);
            serializeStringTable(os, persistentLogModel.files);
            os.writeInt(size);
            os.flush();

            // serialize events
            if (size > 0) {
                EventSerializer listener = new EventSerializer(size, os);

                // Removal sits in finally so the listener is detached after success, failure or
                // interrupt.
                logModel.addListener(listener);
                try {
                    listener.waitForSerialization();
                } finally {
                    logModel.removeListener(listener);
                }
            }
            // Cleared only after a complete save.
            persistentLogModel.temporaryEventFile = null;
        } catch (InterruptedException e) {
            // Interruption while waiting is surfaced as an IOException, since save declares only
            // that.
            throw new IOException("Interrupted before save finished", e);
        } finally {
            // Closing the DataOutputStream also flushes and closes the buffered and file streams
            // beneath it.
            os.close();
        }

        logger.debug("Save done in {} ms",
                System.currentTimeMillis() - start);
    }

    /**
     * Writes the count, then each string as an int UTF-8 byte length plus its bytes, sorted by
     * index so the reader rebuilds the same indices from stream position; a table mapping "b" to 0
     * and "a" to 1 writes "b" first.
     */
    private void serializeStringTable(DataOutputStream os, StringTable table)
            throws IOException {
        os.writeInt(table.size());
        List<Integer> keys = new ArrayList<Integer>(table.values());
        Collections.sort(keys);
        for (int key : keys) {
            String value = table.get(key);
            byte[] bytes = value.getBytes("UTF-8");
            os.writeInt(bytes.length);
            os.write(bytes);
        }
    }

    /**
     * Field order and widths must stay in step with the record loop in LogModelReader.fill.
     */
    private void serializeLogEvent(DataOutputStream os,
            PersistentLogEvent persistentLogEvent) throws IOException {
        os.writeShort(persistentLogEvent.componentIndex);
        os.writeShort(persistentLogEvent.fileIndex);
        os.writeLong(persistentLogEvent.offset);
        os.writeInt(persistentLogEvent.length);
        os.writeInt(persistentLogEvent.type.getLogTypeID());
        os.writeLong(persistentLogEvent.timestamp);
    }
}
