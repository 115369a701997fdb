/*
 * Decodes events built by EventEncoding with BaseBinaryDecoder. It checks the created component
 * and alive flag of a tliCCreate, the empty id of an event logged without a component, and version
 * compatibility.
 */
package com.norlator.ttthree.logging.impl.binary;

import static com.norlator.ttthree.logging.impl.model.EventEncoding.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlator.ttthree.logging.entry.ILogEntry;
import com.norlator.ttthree.logging.entry.ITliCCreate;
import com.norlator.ttthree.logging.events.LogEventType;

import de.tu_berlin.cs.uebb.tools.tdom.DecodingInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class BinaryDecoderTest {

    private final BaseBinaryDecoder decoder = new BaseBinaryDecoder();

    @Test
    public void createEntryDecodesTheCreatedComponent() throws IOException {
        // The MTC, id "1", creates component "2", named "ptc", of type "ptcType", at timestamp 30.
        byte[] create = event(LogEventType.tliCCreate, 30, "1", "MTC", "2", "ptc");
        ILogEntry entry = decoder.decode(create);
        assertTrue(entry instanceof ITliCCreate);
        ITliCCreate created = (ITliCCreate) entry;
        assertEquals("2", created.getCreatedComponent().getId());
        assertEquals("ptc", created.getCreatedComponent().getName());
        assertEquals("ptcType", created.getCreatedComponent().getType());
        assertTrue(created.isAlive());
        assertEquals("1", created.getComponentId());
        assertEquals(30, created.getTimeStamp());
        // The type id is read straight from the raw bytes.
        assertEquals(LogEventType.tliCCreate.getLogTypeID(), BinaryBasicInfoDecoder.getEventType(create));

        // DataOutputStream writes ints big-endian, so the last byte is the low byte of the alive
        // int; zeroing it turns 1 into 0.
        create[create.length - 1] = 0;
        assertFalse(((ITliCCreate) decoder.decode(create)).isAlive());
    }

    @Test
    public void entryWithoutComponentDecodesEmptyIds() throws IOException {
        byte[] start = event(LogEventType.tliTcStart, 10, null, null);
        ILogEntry entry = decoder.decode(start);
        assertFalse(entry instanceof ITliCCreate);
        assertEquals(LogEventType.tliTcStart, entry.getLogEventType());
        assertEquals("", entry.getComponentId());
        // Four zero bytes read as int 0, the no-component marker, which decodes to a null id,
        // while a decoded entry reports "".
        assertNull(BinaryBasicInfoDecoder.decodeComponentId(
                new DecodingInputStream(new ByteArrayInputStream(new byte[] { 0, 0, 0, 0 }))));
        // Only the exact version is tested as accepted, and the next version up as rejected.
        assertTrue(decoder.isCompatible(BaseBinaryDecoder.BINARY_LOGGING_VERSION));
        assertFalse(decoder.isCompatible(BaseBinaryDecoder.BINARY_LOGGING_VERSION + 1));
    }
}
