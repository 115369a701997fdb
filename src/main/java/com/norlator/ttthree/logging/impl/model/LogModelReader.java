/*
 * Reads a saved log index file back into an empty PersistentLogModel. The file holds a format
 * version and a decoder version, then the component and file string tables, then a count of
 * fixed-size event records. Each record becomes a PersistentLogEvent that points at its raw entry
 * by file index, offset and length; the entry itself is read and decoded later, on demand. fill
 * must be given an empty PersistentLogModel, and load is fill applied to a new one.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.IPersistentLogModel;
import com.norlator.ttthree.logging.IPersistentLogReader;
import com.norlator.ttthree.logging.events.LogEventType;
import com.norlator.util.StringTable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LogModelReader implements IPersistentLogReader {
    /**
     * Checked against the decoder version stored in the header, and passed into models built by
     * load.
     */
    private ILogEntryDecoder logEventDecoder;

    private ILogEventProcessor logEventProcessor;

    public LogModelReader(ILogEntryDecoder logEventDecoder,
            ILogEventProcessor logEventProcessor) {
        this.logEventDecoder = logEventDecoder;
        this.logEventProcessor = logEventProcessor;
    }

    @Override
    public IPersistentLogModel load(File file) throws IOException {
        // The model is created empty so that the size check in fill passes.
        PersistentLogModel logModel = new PersistentLogModel(0, logEventDecoder,
                logEventProcessor);
        return fill(logModel, file);
    }

    /**
     * Rebuilds a table written by LogModelWriter: an int count, then for each string an int byte
     * length and its UTF-8 bytes, in index order.
     */
    private StringTable deserializeStringTable(DataInputStream in)
            throws IOException {
        StringTable table = new StringTable();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            int strSz = in.readInt();
            byte[] bytes = readBytes(in, strSz);
            String value = new String(bytes, "UTF-8");
            int index = table.getIndex(value);
            // Events refer to strings by index, so each string must land at the index equal to its
            // position in the stream; this is only checked when assertions are on.
            assert index == i : "incompatible ordering";
        }
        return table;
    }

    private static byte[] readBytes(DataInputStream in, int count)
            throws IOException {
        if (count < 0) {
            throw new IOException("Invalid string length " + count);
        }
        // Copying in chunks of at most 8192 bytes means a corrupt large length fails with an EOF
        // from readFully rather than forcing one huge allocation up front; for count 20000 the
        // chunks are 8192, 8192 and 3616.
        byte[] buffer = new byte[Math.min(count, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
        int remaining = count;
        while (remaining > 0) {
            int chunk = Math.min(remaining, buffer.length);
            in.readFully(buffer, 0, chunk);
            out.write(buffer, 0, chunk);
            remaining -= chunk;
        }
        return out.toByteArray();
    }

    @Override
    public IPersistentLogModel fill(IPersistentLogModel model, File file)
            throws IOException {
        if (!(model instanceof PersistentLogModel)) {
            throw new IllegalArgumentException("Only "
                    + PersistentLogModel.class.getSimpleName()
                    + " supported (" + model.getClass().getCanonicalName()
                    + " provided)");
        }
        if (model.size() != 0) {
            throw new IllegalArgumentException("Model must be empty");
        }

        PersistentLogModel logModel = (PersistentLogModel)model;

        RandomAccessFile raf = new RandomAccessFile(file, "r");
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        DataInputStream in = new DataInputStream(bis);

        try {
            int version = in.readInt();
            int decoderVersion = in.readInt();
            if (version != PersistentLogModel.getVersion()) {
                throw new IOException("Version " + version + " not supported");
            }
            if (!logEventDecoder.isCompatible(decoderVersion)) {
                throw new IOException("Decoder version "
                        + logEventDecoder.getVersion()
                        + " is not compatible with " + decoderVersion);
            }

            // Components come before files, the same order the writer uses.
            StringTable components = deserializeStringTable(in);
            StringTable files = deserializeStringTable(in);
            logModel.components = components;
            logModel.files = files;
            int logSize = in.readInt();

            // Each record is 28 bytes (two shorts, a long, two ints and a long), matching
            // serializeLogEvent.
            for (int i = 0; i < logSize; i++) {
                short componentIndex = in.readShort();
                short fileIndex = in.readShort();
                long offset = in.readLong();
                int length = in.readInt();
                if (offset < 0 || length < 0) {
                    throw new IOException("Invalid event position " + offset
                            + "/" + length);
                }
                int eventTypeId = in.readInt();
                long timestamp = in.readLong();
                LogEventType type = LogEventType.valueOf(eventTypeId);

                PersistentLogEvent event = new PersistentLogEvent(logModel,
                        fileIndex, offset, length, type, componentIndex,
                        timestamp);
                logModel.addEventInternal(event);
            }
            logModel.flush();
            return logModel;
        } finally {
            in.close();
            raf.close();
        }
    }
}
