/*
 * Represents one log event by where its raw bytes live rather than by its content: a file index
 * and a component index into the owning PersistentLogModel's string tables, a byte offset and
 * length, a type and a timestamp. The full entry is read from the file and decoded through the
 * model only when asked for. It is then held by a weak reference, so it can be collected and read
 * again later. Optional annotations add extra data that adapt looks up by type, and compareTo,
 * equals and hashCode work from the stored position and metadata alone.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.entry.ILogEntry;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.ILogEventAnnotation;
import com.norlator.ttthree.logging.events.ILogEventDynamicAnnotation;
import com.norlator.ttthree.logging.events.LogEventPropertyChangeListener;
import com.norlator.ttthree.logging.events.LogEventType;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PersistentLogEvent implements ILogEvent {

    /**
     * Shared result for getRawEntry when reading fails, so callers get an empty array instead of
     * null.
     */
    private static final byte[]             EMPTY_BYTES = new byte[0];
    private static Logger                   logger      = LoggerFactory
                                                                .getLogger(PersistentLogEvent.class);
    private PersistentLogModel              logModel;

    /**
     * Indices into logModel.components and logModel.files; they are shorts because the index file
     * stores them as 16-bit values.
     */
    protected final short                   componentIndex;
    protected final short                   fileIndex;
    /**
     * Byte range of the raw entry inside the file named by fileIndex.
     */
    protected final long                    offset;
    protected final int                     length;
    protected final LogEventType            type;
    protected final long                    timestamp;
    /**
     * Weak so a decoded entry can be garbage collected and rebuilt from disk; volatile so the
     * unlocked first read in getLogEntry sees an entry stored by another thread.
     */
    protected volatile WeakReference<ILogEntry> logEntryRef     = new WeakReference<ILogEntry>(null);
    /**
     * Set by the model through setLogModelIndex; it is 0 until then.
     */
    private int                             logModelIndex;
    /**
     * Stays null until the first annotation is added, which is why each method that reads it
     * checks for null first.
     */
    private ArrayList<ILogEventAnnotation>  annotations = null;

    public void addAnnotation(ILogEventAnnotation annotation) {
        if (annotations == null) {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
            // later adds.
            annotations = new ArrayList<ILogEventAnnotation>(Arrays.asList(annotation));
        } else {
            annotations.add(annotation);
        }

    }

    public void addAnnotations(List<ILogEventAnnotation> newAnnotations) {
        if (annotations == null) {
        	annotations = new ArrayList<ILogEventAnnotation>(newAnnotations.size());
        }
        annotations.addAll(newAnnotations);
   }

    public PersistentLogEvent(PersistentLogModel logModel, short fileIndex,
            long offset, int length, BaseEventInfo baseInfo) {
        // The component id is turned into its table index and narrowed to short, the width used on
        // disk.
        this(logModel, fileIndex, offset, length, baseInfo.type,
                (short)logModel.components.getIndex(baseInfo.componentId),
                baseInfo.timestamp);
    }

    public PersistentLogEvent(PersistentLogModel logModel, short fileIndex,
            long offset, int length, LogEventType type, short componentIndex,
            long timestamp) {
        // Checked only when assertions are enabled.
        assert fileIndex >= 0 : "Negative file index";
        this.logModel = logModel;
        this.fileIndex = fileIndex;
        this.offset = offset;
        this.length = length;
        this.type = type;
        this.componentIndex = componentIndex;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("File: ")
                .append(getFile())
                .append("(")
                .append(fileIndex)
                .append(")\n")
                .append("Offset: ")
                .append(offset)
                .append("\n")
                .append("Type: ")
                .append(type)
                .append("\n")
                .append("Timestamp: ")
                .append(getTimestamp())
                .append("\n")
                .append("Component: ")
                .append(getComponentId())
                .append(" (")
                .append(componentIndex)
                .append(")\n")
                .append("Index: ")
                .append(logModelIndex)
                .toString();
    }

    /**
     * Orders by timestamp, then by offset for the same component; for different components it
     * orders by type priority and finally by file path. For example, two events at timestamp 1000
     * from components 2 and 3 with equal priority fall back to comparing their file paths. The
     * argument must be a PersistentLogEvent.
     */
    @Override
    public int compareTo(ILogEvent logEvent) {
        PersistentLogEvent o1 = this;
        PersistentLogEvent o2 = (PersistentLogEvent)logEvent;

        if (o1.getTimestamp() == o2.getTimestamp()) {
            if (o1.getComponent() == o2.getComponent()) {
                return Long.signum(o1.getOffset() - o2.getOffset());
            } else {
                int prioDiff = o1.type.getPriority() - o2.type.getPriority();
                if (prioDiff != 0) {
                    return prioDiff;
                }
                File f1 = new File(logModel.getFile(o1.fileIndex));
                File f2 = new File(logModel.getFile(o2.fileIndex));
                return f1.compareTo(f2);
            }
        } else {
            return Long.signum(o1.getTimestamp() - o2.getTimestamp());
        }
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Both read through getLogEntry, so a call may trigger reading and decoding the entry from
     * disk.
     */
    @Override
    public String getSourceFile() {
        return getLogEntry().getSourceFile();
    }

    @Override
    public int getLine() {
        return getLogEntry().getLine();
    }

    @Override
    public int getComponent() {
        return this.componentIndex;
    }

    @Override
    public String getComponentId() {
        return this.logModel.components.get(componentIndex);
    }

    public File getFile() {
        return new File(logModel.getFile(fileIndex));
    }

    /**
     * Per-event lock so that concurrent callers decode the entry once instead of each reading the
     * file.
     */
    private Lock entryLock = new ReentrantLock();

    @Override
    public ILogEntry getLogEntry() {
        // Fast path without the lock; the value is checked again under the lock because another
        // thread may have loaded it in the meantime.
        ILogEntry logEntry = logEntryRef.get();
        if (logEntry == null) {
            entryLock.lock();
            try {
                logEntry = logEntryRef.get();
                if (logEntry == null) {
                    RandomAccessFile raf = null;
                    try {
                        raf = new RandomAccessFile(logModel
                                .getFile(fileIndex), "r");
                        // Written as offset greater than file length minus length so that offset
                        // plus length is never computed; with a 100-byte file, offset 90 and
                        // length 20 give 90 > 80 and are rejected.
                        if (offset < 0 || length < 0
                                || offset > raf.length() - length) {
                            throw new IOException("Entry exceeds file bounds");
                        }
                        byte[] rawEntry = new byte[length];
                        raf.seek(offset);
                        raf.readFully(rawEntry);
                        logEntry = logModel.decode(rawEntry);
                        logEntryRef = new WeakReference<ILogEntry>(
                                logEntry);
                    } catch (Exception e) {
                        logger.error(
                                "Error decoding persistent log entry {}",
                                this, e);
                    } finally {
                        if (raf != null) {
                            try {
                                raf.close();
                            } catch (IOException e) {
                                logger.error("Exception closing file", e);
                            }
                        }
                    }
                }
            } finally {
                entryLock.unlock();
            }
        }
        return logEntry;
    }

    @Override
    public byte[] getRawEntry() {
        try {
            return logModel.getRawEntry(this);
        } catch (IOException e) {
            logger.error("Error retrieving raw log entry {}", this, e);
            return EMPTY_BYTES;
        }
    }

    public long getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    @Override
    public int getLogModelIndex() {
        return logModelIndex;
    }

    /**
     * Same value as getLogModelIndex.
     */
    @Override
    public int getRootIndex() {
        return logModelIndex;
    }

    public void setLogModelIndex(int logModelIndex) {
        this.logModelIndex = logModelIndex;
    }

    /**
     * Returns the first annotation, in insertion order, whose class is the requested type or a
     * subtype; returns null when there is none or no annotations exist.
     */
    @Override
    public <T extends ILogEventAnnotation> T adapt(Class<T> adapter) {
        if (this.annotations == null) {
            return null;
        }
        
        Iterator<ILogEventAnnotation> iterator = this.annotations.iterator();
        while (iterator.hasNext()) {
            ILogEventAnnotation annotation = iterator.next();

            if (adapter.isAssignableFrom(annotation.getClass()))
                return adapter.cast(annotation);
        }
        return null;
    }

    public boolean canAdapt(Class<? extends ILogEventAnnotation> adapter) {
        return (adapt(adapter) != null);
    }

    @SuppressWarnings("rawtypes")
    public Object getAdapter(Class adapter) {
        // Annotation types go to adapt; ILogEntry must match exactly and loads the entry; anything
        // else gives null.
        if (ILogEventAnnotation.class.isAssignableFrom(adapter)) {
            return adapt(adapter);
        } else if (ILogEntry.class.equals(adapter)) {
            return getLogEntry();
        }
        return null;
    }

	/**
	 * Only dynamic annotations present at call time get the listener; annotations added afterwards
	 * are not registered.
	 */
	public void addPropertyChangeListener(LogEventPropertyChangeListener listenter,
			int propertyID) {
		
		if (this.annotations != null) {
			for (ILogEventAnnotation annotation : this.annotations) {
				if (annotation instanceof ILogEventDynamicAnnotation) {
					ILogEventDynamicAnnotation dynamicAnnotation = (ILogEventDynamicAnnotation) annotation;
					dynamicAnnotation.addPropertyChangeListener(listenter, propertyID);
				}
			}
		}
		
	}

	public void removePropertyChangeListener(LogEventPropertyChangeListener listenter,
			int propertyID) {
		
		if (this.annotations != null) {
			for (ILogEventAnnotation annotation : this.annotations) {
				if (annotation instanceof ILogEventDynamicAnnotation) {
					ILogEventDynamicAnnotation dynamicAnnotation = (ILogEventDynamicAnnotation) annotation;
					dynamicAnnotation.removePropertyChangeListener(listenter, propertyID);
				}
			}
		}
		
	}

    @Override
    public LogEventType getType() {
        return type;
    }

    /**
     * Uses the same five fields as equals, leaving out length, logModel, annotations and
     * logModelIndex, so equal events hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + componentIndex;
        result = prime * result + fileIndex;
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + (int)(offset ^ (offset >>> 32));
        result = prime * result + (int)(timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PersistentLogEvent other = (PersistentLogEvent)obj;
        if (componentIndex != other.componentIndex)
            return false;
        if (fileIndex != other.fileIndex)
            return false;
        if (type != other.type)
            return false;
        if (offset != other.offset)
            return false;
        if (timestamp != other.timestamp)
            return false;
        return true;
    }

    /**
     * Seeds the cache with an already decoded entry so getLogEntry can skip the file read while
     * the entry stays reachable.
     */
    void setLogEntry(ILogEntry logEntry) {
        this.logEntryRef = new WeakReference<ILogEntry>(logEntry);
    }

}
