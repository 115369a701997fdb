/*
 * Builds an eight-event log in the runtime's binary layout, then drives the model API over it in
 * the order the code needs. A PersistentLogModel with page size 4 is filled through its
 * EncodedLogFileReader until nextLogEvent returns null. A ComponentFilter built from component
 * indexes yields a view, which is read only after a listener is attached and the model is flushed.
 * LogModelWriter saves the index before the model is disposed, and LogModelReader loads it back
 * with a fresh decoder and processor.
 */
package com.norlator.ttthree.logging.example;

import com.norlator.ttthree.logging.ILogEventsListener;
import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.IPersistentLogModel;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.ILogEventAnnotation;
import com.norlator.ttthree.logging.events.LogEventType;
import com.norlator.ttthree.logging.impl.binary.BaseBinaryDecoder;
import com.norlator.ttthree.logging.impl.model.ComponentRepository;
import com.norlator.ttthree.logging.impl.model.FilteredLogModel;
import com.norlator.ttthree.logging.impl.model.ILogEventProcessor;
import com.norlator.ttthree.logging.impl.model.LogModelReader;
import com.norlator.ttthree.logging.impl.model.LogModelWriter;
import com.norlator.ttthree.logging.impl.model.PersistentLogModel;
import com.norlator.ttthree.logging.internal.Pair;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

/**
 * Writes a small encoded log file as the test runtime would, reads it into a log model, prints the
 * events, the components and the events of one component, then saves the model's index and loads
 * it again.
 */
public class LogModelExample {

    /** The caller's processor: it adds no annotations. */
    static class NoAnnotations implements ILogEventProcessor {
        @Override
        public List<ILogEventAnnotation> process(ILogEvent event) {
            // An empty list means every event is added to the model without annotations.
            return Collections.emptyList();
        }

        /**
         * Nothing is kept from the model, since process never looks anything up.
         */
        @Override
        public void setLogModel(ILogModelView model) {
        }
    }

    public static void main(String[] args) throws IOException {
        File logFile = File.createTempFile("example", ".tlb");
        File indexFile = File.createTempFile("example", ".idx");
        writeLogFile(logFile);
        System.out.println("encoded log file: " + logFile);

        // The first argument is the page size; the decoder turns stored bytes into log entries,
        // and the processor is asked for each event's annotations.
        PersistentLogModel model = new PersistentLogModel(4, new BaseBinaryDecoder(), new NoAnnotations());
        // The reader is an inner class bound to this model, so it must be created with model.new.
        PersistentLogModel.EncodedLogFileReader reader = model.new EncodedLogFileReader(logFile);
        Pair<? extends ILogEvent, Long> next;
        // Only the pair's first value, the event, is used; the loop ends when the reader returns
        // null at the end of the file.
        while ((next = reader.nextLogEvent()) != null) {
            model.addEvent(next.getFirst());
        }
        reader.close();
        System.out.println("events:");
        for (int i = 0; i < model.size(); i++) {
            ILogEvent event = model.getEvent(i);
            // Events logged without a component print an empty id, so event 0, the tliTcStart at
            // 100, shows component "".
            System.out.println("  " + i + " " + event.getType().getLogType() + " component \""
                    + event.getComponentId() + "\" at " + event.getTimestamp());
        }
        System.out.println("components:");
        // The repository learns ids "1" and "2" from the components created by the two tliCCreate
        // events.
        for (ComponentRepository.Component component : model.getComponentRepository().getComponents()) {
            System.out.println("  " + component.getDisplayName());
        }

        // Bits are component indexes from getComponent, not ids; only the events at 140 and 150
        // carry id "2" and set their shared index.
        BitSet ptc = new BitSet();
        for (int i = 0; i < model.size(); i++) {
            if ("2".equals(model.getEvent(i).getComponentId())) {
                ptc.set(model.getEvent(i).getComponent());
            }
        }
        ILogModelView view = model.filter(new FilteredLogModel.ComponentFilter(ptc));
        // The listener does nothing itself, but a view holds no events until one is attached and
        // the model is flushed.
        ILogEventsListener listener = new ILogEventsListener() {
            @Override
            public void addEvents(ILogEvent[] newEvents) {
            }
        };
        view.addListener(listener);
        model.flush();
        System.out.println("events of component 2:");
        // With the events written below, this prints tliMReceive_m at 140 and tliMSend_m at 150.
        for (int i = 0; i < view.size(); i++) {
            System.out.println("  " + view.getEvent(i).getType().getLogType() + " at " + view.getEvent(i).getTimestamp());
        }
        view.removeListener(listener);

        // The index must be written before dispose releases the model.
        new LogModelWriter().save(model, indexFile);
        model.dispose();
        System.out.println("index: " + indexFile);
        // The loaded model needs its own decoder and processor, because entries are decoded again
        // from the log file.
        IPersistentLogModel loaded = new LogModelReader(new BaseBinaryDecoder(), new NoAnnotations()).load(indexFile);
        System.out.println("loaded " + loaded.size() + " events, decoded entries:");
        for (int i = 0; i < loaded.size(); i++) {
            // getLogEntry decodes the stored bytes, so this shows the types read back through the
            // index.
            System.out.println("  " + loaded.getEvent(i).getLogEntry().getLogEventType().getLogType());
        }
        loaded.dispose();
    }

    /** Writes the version, then each event as its length and its bytes. */
    private static void writeLogFile(File logFile) throws IOException {
        // The layout is one int version, then for each event an int length followed by that many
        // bytes.
        DataOutputStream out = new DataOutputStream(new FileOutputStream(logFile));
        // The reader checks this version with the decoder; BinaryDecoderTest shows that the next
        // version up is rejected.
        out.writeInt(BaseBinaryDecoder.BINARY_LOGGING_VERSION);
        // Timestamps rise by 10 from 100 to 170; the first tliCCreate has no logging component and
        // creates "1" MTC, then MTC creates "2" ptc.
        writeEvent(out, LogEventType.tliTcStart, 100, null, null, null);
        writeEvent(out, LogEventType.tliCCreate, 110, null, null, new String[] { "1", "MTC" });
        writeEvent(out, LogEventType.tliCCreate, 120, "1", "MTC", new String[] { "2", "ptc" });
        writeEvent(out, LogEventType.tliMSend_m, 130, "1", "MTC", null);
        writeEvent(out, LogEventType.tliMReceive_m, 140, "2", "ptc", null);
        writeEvent(out, LogEventType.tliMSend_m, 150, "2", "ptc", null);
        writeEvent(out, LogEventType.tliMReceive_m, 160, "1", "MTC", null);
        writeEvent(out, LogEventType.tliTcTerminated, 170, "1", "MTC", null);
        out.close();
    }

    /**
     * Each event holds the type id, additional message, timestamp text, source file, line and
     * logging component, then for a create the created component and an int alive flag.
     */
    private static void writeEvent(DataOutputStream out, LogEventType type, long timestamp, String id, String name,
            String[] created) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream event = new DataOutputStream(bytes);
        event.writeInt(type.getLogTypeID());
        event.writeUTF("");
        // The timestamp is stored as decimal text, for example "130".
        event.writeUTF(Long.toString(timestamp));
        event.writeUTF("Example.ttcn3");
        event.writeInt(1);
        writeComponent(event, id, name);
        // Only tliCCreate events pass created; writing 1 after the created component marks it
        // alive.
        if (created != null) {
            writeComponent(event, created[0], created[1]);
            event.writeInt(1);
        }
        // The length counts only the event body, not its own four bytes.
        out.writeInt(bytes.size());
        bytes.writeTo(out);
    }

    private static void writeComponent(DataOutputStream out, String id, String name) throws IOException {
        // A null id writes int 0 and no strings; otherwise int 1, the id, the name and the type
        // name formed as name plus "Type", e.g. "ptcType".
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeUTF(id);
            out.writeUTF(name);
            out.writeUTF(name + "Type");
        }
    }
}
