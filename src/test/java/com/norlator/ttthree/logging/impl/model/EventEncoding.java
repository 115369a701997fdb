package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.ILogEventAnnotation;
import com.norlator.ttthree.logging.events.LogEventType;
import com.norlator.ttthree.logging.impl.binary.BaseBinaryDecoder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Encodes events as the test runtime does: int type id, additional message, timestamp as text,
 * source file, line, then the logging component (int 1 and id, name, type, or int 0); a tliCCreate
 * goes on with the created component and int alive.
 */
public class EventEncoding {

    /**
     * created is read only for tliCCreate and must then hold an id and a name.
     */
    public static byte[] event(LogEventType type, long timestamp, String componentId, String componentName,
            String... created) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(type.getLogTypeID());
        out.writeUTF("");
        out.writeUTF(Long.toString(timestamp));
        out.writeUTF("Test.ttcn3");
        // The line is the timestamp cast to int, so each event gets its own line number.
        out.writeInt((int) timestamp);
        writeComponent(out, componentId, componentName);
        if (type == LogEventType.tliCCreate) {
            writeComponent(out, created[0], created[1]);
            // The alive flag is the last four bytes of a creation event; BinaryDecoderTest flips
            // its last byte.
            out.writeInt(1);
        }
        out.close();
        return bytes.toByteArray();
    }

    private static void writeComponent(DataOutputStream out, String id, String name) throws IOException {
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeUTF(id);
            out.writeUTF(name);
            out.writeUTF(name + "Type");
        }
    }

    /** A processor that adds no annotations, as a caller without annotations hands in. */
    public static class NoAnnotations implements ILogEventProcessor {
        @Override
        public List<ILogEventAnnotation> process(ILogEvent event) {
            return Collections.emptyList();
        }

        @Override
        public void setLogModel(ILogModelView model) {
        }
    }

    /**
     * Each model gets its own decoder and processor.
     */
    public static PersistentLogModel newModel(int pageSize) {
        return new PersistentLogModel(pageSize, new BaseBinaryDecoder(), new NoAnnotations());
    }
}
