/*
 * Stores log events by reference: each event keeps a file index, a byte offset, a length and
 * cheaply decoded base info, and the full entry is read back from disk and decoded again when
 * asked for. Live events go through addLogEvent(byte[]), which appends the raw bytes to a
 * temporary file and then hands them to the file-based addLogEvent. That method decodes base info,
 * builds a PersistentLogEvent and adds it, and addEventInternal then assigns its index and runs
 * the annotation processor. EncodedLogFileReader instead walks an existing binary log, whose
 * events are length-prefixed. logComplete closes the writer, and dispose also deletes the
 * temporary file.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.ILogFilter;
import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.IPersistentLogModel;
import com.norlator.ttthree.logging.attachment.IAttachment;
import com.norlator.ttthree.logging.attachment.IFileAttachment;
import com.norlator.ttthree.logging.entry.ILogEntry;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.ILogEventAnnotation;
import com.norlator.ttthree.logging.internal.Pair;
import com.norlator.util.StringTable;

import de.tu_berlin.cs.uebb.tools.tdom.DecodingInputStream;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersistentLogModel extends LogModel implements IPersistentLogModel {

    private static Logger logger = LoggerFactory.getLogger(PersistentLogModel.class);

    private static int VERSION = 1;

    protected StringTable components = new StringTable();

    /**
     * Maps absolute log file paths to indexes, so each event stores a short index instead of a
     * path; getFile and getEncodedLogEventAt resolve the index back to the path.
     */
    protected StringTable files = new StringTable();

    private ILogEntryDecoder eventDecoder;

    private ILogEventProcessor eventProcessor;

    protected File temporaryEventFile;

    /**
     * Next write position in the temporary file; it advances by each event's length, so two events
     * of 10 and 20 bytes land at offsets 0 and 10 and leave it at 30.
     */
    private long temporaryEventFilePos = 0;

    /**
     * Volatile because getTemporaryEventFileWriter reads it outside the lock; it is null before
     * the first write and again after logComplete.
     */
    protected volatile RandomAccessFile temporaryEventFileWriter;

    /**
     * Guards creation of the temporary file, so concurrent first writes create only one file.
     */
    private Lock eventFileLock = new ReentrantLock();

    private List<IAttachment> attachments = new ArrayList<IAttachment>();

    /**
     * Source of attachment indexes, so each attachment gets a distinct value starting at 0.
     */
    private AtomicInteger attachmentIndex = new AtomicInteger(0);

    @Override
    public void addEventInternal(ILogEvent event) {
        PersistentLogEvent persistentEvent = (PersistentLogEvent) event;
        // The index is taken from size before super.addEventInternal runs, so it reflects the
        // count of events already in the model.
        persistentEvent.setLogModelIndex(size);
        super.addEventInternal(event);
        try {
            List<ILogEventAnnotation> annotations = eventProcessor.process(persistentEvent);
            persistentEvent.addAnnotations(annotations);
        } catch (Exception e) {
            logger.warn("Annotation failed", e);
        }
    }

    public PersistentLogModel(int pageSize, ILogEntryDecoder logEventDecoder, ILogEventProcessor logEventProcessor) {
        super(pageSize);
        this.eventDecoder = logEventDecoder;
        // Both collaborators receive a back-reference to this model, so neither may be null.
        this.eventDecoder.setLogModel(this);
        this.eventProcessor = logEventProcessor;
        this.eventProcessor.setLogModel(this);
    }

    /**
     * The temporary file holds bare event bytes with no length prefix, and the event is recorded
     * with the offset where its bytes start.
     */
    public ILogEvent addLogEvent(byte[] event) throws IOException {
        RandomAccessFile raf = getTemporaryEventFileWriter();
        long offset = temporaryEventFilePos;
        // The seek goes to the tracked position rather than relying on wherever the shared file
        // pointer was left.
        raf.seek(offset);
        raf.write(event);
        temporaryEventFilePos = raf.getFilePointer();
        assert temporaryEventFilePos - offset == event.length;
        return addLogEvent(temporaryEventFile, offset, event);
    }

    public ILogEvent addLogEvent(File file, long offset, byte[] event) throws IOException {
        return this.addLogEvent(file, offset, event, 0, event.length);
    }

    /**
     * Base info comes from the cheap decoder first; only when that yields null is the event fully
     * decoded, with the fields it cannot supply set to "unknown". The full entry is then kept on
     * the event. An IOException is logged and turns into a null result rather than propagating,
     * and pos is passed only to the full decode.
     */
    protected ILogEvent addLogEvent(File file, long offset, byte[] event, int pos, int length) throws IOException {
        BaseEventInfo baseInfo = null;
        ILogEntry fullDecode = null;
        try {
            baseInfo = eventDecoder.decodeBaseInfo(event);
            // The path is registered in the table even when decoding fails afterwards.
            short fileIndex = (short) files.getIndex(file.getAbsolutePath());
            if (baseInfo == null) {
                fullDecode = eventDecoder.decode(event, pos, length);
                if (fullDecode == null) {
                    logger.warn("Could not decode event offset {} from file \"{}\"", offset, file);
                    return null;
                }
                baseInfo = new BaseEventInfo(fullDecode.getLogEventType(), fullDecode.getTimeStamp(), "unknown",
                        fullDecode.getSourceFile(), fullDecode.getLine(), fullDecode.getComponentId(), "unknown",
                        "unknown");
            }
            PersistentLogEvent logEvent = new PersistentLogEvent(this, fileIndex, offset, length, baseInfo);
            if (fullDecode != null) {
                logEvent.setLogEntry(fullDecode);
            }
            this.addEvent(logEvent);
            return logEvent;
        } catch (IOException e) {
            logger.warn("Could not decode event offset {} from file \"{}\"", offset, file, e);
            return null;
        }
    }

    /**
     * Reads a binary log sequentially; the constructor registers the path, opens the file
     * read-only and checks the header, closing the file again if the header cannot be read.
     */
    public class EncodedLogFileReader {

        private final RandomAccessFile file;

        private short fileIndex;

        public EncodedLogFileReader(File logFile) throws IOException {
            fileIndex = (short) files.getIndex(logFile.getAbsolutePath());
            file = new RandomAccessFile(logFile, "r");
            try {
                decodeHeader(file);
            } catch (IOException e) {
                file.close();
                throw e;
            }
        }

        /**
         * Releases the log file.
         */
        public void close() throws IOException {
            file.close();
        }

        /**
         * Returns null at end of file, and also for a non-positive length, because
         * getNextEncodedLogEvent throws EOFException for it. Unlike addLogEvent, there is no
         * full-decode fallback when base info is null.
         */
        public Pair<PersistentLogEvent, Long> nextLogEvent() throws IOException {
            long offset;
            Pair<byte[], Long> encodedEvent;
            try {
                // Each event is an int length followed by its bytes, so the event starts after the
                // length. At the end of the file readInt throws EOFException, caught below.
                int length = getDecodingInputStream(file).readInt();
                // The offset is taken after the length prefix, so getEncodedLogEventAt can later
                // seek straight to the event bytes.
                offset = file.getFilePointer();
                encodedEvent = getNextEncodedLogEvent(file, length);
                if (encodedEvent == null)
                    return null;
            } catch (EOFException e) {
                return null;
            }
            BaseEventInfo baseInfo = eventDecoder.decodeBaseInfo(encodedEvent.getFirst());
            return new Pair<PersistentLogEvent, Long>(new PersistentLogEvent(PersistentLogModel.this, fileIndex, offset, encodedEvent.getFirst()
                    .length, baseInfo), encodedEvent.getSecond());
        }

    }

    /**
     * The header is a single int version; an unsupported version only logs a warning and reading
     * continues.
     */
    private void decodeHeader(RandomAccessFile file) throws IOException {
        file.seek(0);
        DecodingInputStream input = getDecodingInputStream(file);
        int logVersion = input.readInt();
        if (!eventDecoder.isCompatible(logVersion)) {
            logger.warn("binary log has version \"{}\" which is not supported by decoder version \"{}\"", logVersion,
                    eventDecoder.getVersion());
        }
    }

    /**
     * The adapter reads one byte per call straight from the RandomAccessFile, so reading through
     * it moves that file's pointer, which nextLogEvent relies on when it calls getFilePointer.
     */
    protected DecodingInputStream getDecodingInputStream(RandomAccessFile file) {
        InputStream inputStream = new InputStream() {

            @Override
            public int read() throws IOException {
                return file.read();
            }
        };
        return new DecodingInputStream(inputStream);
    }

    /**
     * Opens the file by its stored path for every lookup and always closes it in the finally
     * block.
     */
    private byte[] getEncodedLogEventAt(int fileIndex, long offset, int length) throws FileNotFoundException,
            IOException {
        String logFile = files.get(fileIndex);
        RandomAccessFile file = new RandomAccessFile(logFile, "r");
        try {
            return getEncodedLogEventAt(file, offset, length);
        } finally {
            if (file != null)
                file.close();
        }
    }

    private byte[] getEncodedLogEventAt(RandomAccessFile file, long offset, int length) throws IOException {
        file.seek(offset);
        return getNextEncodedLogEvent(file, length).getFirst();
    }

    /**
     * A length of zero or less is treated as end of data; the Long in the pair is always 0 here.
     */
    private Pair<byte[], Long> getNextEncodedLogEvent(RandomAccessFile file, int length) throws IOException {
        if (length > 0) {
            byte[] logEvent = readLogEvent(file, length);
            return new Pair<byte[], Long>(logEvent, 0l);
        } else {
            throw new EOFException();
        }
    }

    private byte[] readLogEvent(RandomAccessFile file, int length) throws IOException {
        byte[] bytes = new byte[length];
        // readFully throws EOFException if the file ends before length bytes.
        file.readFully(bytes);
        return bytes;
    }

    @Override
    public ILogModelView getRootModel() {
        return this;
    }

    @Override
    public ILogModelView filter(ILogFilter... filters) {
        return new FilteredLogModel(this, filters);
    }

    String getFile(int index) {
        return files.get(index);
    }

    /**
     * Each call reads the bytes from disk again; nothing is cached.
     */
    byte[] getRawEntry(PersistentLogEvent logEvent) throws FileNotFoundException, IOException {
        return getEncodedLogEventAt(logEvent.fileIndex, logEvent.offset, logEvent.length);
    }

    ILogEntry decode(PersistentLogEvent logEvent) throws FileNotFoundException, IOException {
        byte[] encodedLogEvent = getEncodedLogEventAt(logEvent.fileIndex, logEvent.offset, logEvent.length);
        return eventDecoder.decode(encodedLogEvent);
    }

    ILogEntry decode(byte[] encodedLogEvent) throws FileNotFoundException, IOException {
        return eventDecoder.decode(encodedLogEvent);
    }

    @Override
    public void dispose() {
        // The writer is closed before the file is deleted; a close failure is logged and deletion
        // is still attempted.
        if (temporaryEventFileWriter != null) {
            try {
                temporaryEventFileWriter.close();
            } catch (IOException e) {
                logger.error("Error closing temporary file writer", e);
            }
        }
        if (temporaryEventFile != null) {
            temporaryEventFile.delete();
        }
        super.dispose();
    }

    private RandomAccessFile getTemporaryEventFileWriter() throws IOException {
        // The null check runs outside the lock for speed; the check inside the lock tests
        // temporaryEventFile, so the file is created at most once.
        if (temporaryEventFileWriter == null) {
            eventFileLock.lock();
            try {
                if (temporaryEventFile == null) {
                    temporaryEventFile = File.createTempFile("TTPLM", ".bin");
                    temporaryEventFile.deleteOnExit();
                    temporaryEventFileWriter = new RandomAccessFile(temporaryEventFile, "rw");
                    temporaryEventFilePos = 0l;
                }
            } finally {
                eventFileLock.unlock();
            }
        }
        return temporaryEventFileWriter;
    }

    @Override
    public IFileAttachment addAttachment(final String description, final String contentType, final File file) {
        final int index = attachmentIndex.getAndIncrement();
        // The attachment returns fixed placeholder text for its description and attributes, while
        // getOriginalPath returns the description argument.
        final IFileAttachment fa = new IFileAttachment() {

            @Override
            public int getIndex() {
                return index;
            }

            @Override
            public String getDescription() {
                return "data unavailable";
            }

            @Override
            public String getAttributeValue(String attribute) {
                return "data unavailable";
            }

            @Override
            public String getOriginalPath() {
                return description;
            }

            @Override
            public File getFile() {
                return file;
            }

            @Override
            public String getContentType() {
                return contentType;
            }
        };
        // Added to a plain ArrayList; only the index counter is atomic.
        attachments.add(fa);
        return fa;
    }

    @Override
    public List<IAttachment> getAttachments() {
        // Returns the live list itself, so callers see later additions.
        return attachments;
    }

    @Override
    public IAttachment getAttachment(int index) {
        return getAttachments().get(index);
    }

    static public int getVersion() {
        return VERSION;
    }

    public ILogEntryDecoder getEventDecoder() {
        return eventDecoder;
    }

    @Override
    public void logComplete() {
        // Only the writer is closed here; the temporary file stays on disk, so events already
        // recorded in it can still be read back until dispose deletes it.
        if (temporaryEventFileWriter != null) {
            try {
                temporaryEventFileWriter.close();
            } catch (IOException e) {
                logger.error("Unable to close temporarwy file writer", e);
            }
            temporaryEventFileWriter = null;
        }
        super.logComplete();
    }

    @Override
    public String toString() {
        // Produces text such as "PersistentLogModel 7 [size=120, live=false]".
        return new StringBuilder("PersistentLogModel ").append(id).append(" [size=").append(size).append(", live=")
                .append(isLive()).append("]").toString();
    }

}
