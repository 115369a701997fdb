/*
 * Checks that LogEventType and LogTypeHelper agree on every id and name. It also checks that
 * priorities order the component-end and communication events, and that the predicate methods of
 * event types and match kinds answer as expected. Finally, CommunicationClassification.is and
 * isAny are tested, and each type's FilterClassification flags must agree with the BitSets
 * FilterClassification returns, indexed by type id.
 */
package com.norlator.ttthree.logging.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlator.ttthree.logging.entry.LogTypeHelper;
import com.norlator.ttthree.logging.events.CommunicationClassification.CastKind;
import com.norlator.ttthree.logging.events.CommunicationClassification.Domain;
import com.norlator.ttthree.logging.events.CommunicationClassification.Kind;
import com.norlator.ttthree.logging.events.CommunicationClassification.Operation;
import com.norlator.ttthree.logging.events.CommunicationClassification.Stage;
import com.norlator.ttthree.logging.model.MatchKind;

import java.util.BitSet;

import org.junit.Test;

public class EventTypesTest {

    @Test
    public void idsAndNamesAgreeWithLogTypeHelper() {
        for (LogEventType type : LogEventType.values()) {
            // Three round trips run per type: id to type through valueOf(int), name to id and id
            // to name; each filter classification also shares its type's constant name.
            assertEquals(type, LogEventType.valueOf(type.getLogTypeID()));
            assertEquals(type.getLogTypeID(), LogTypeHelper.getLogTypeID(type.getLogType()));
            assertEquals(type.getLogType(), LogTypeHelper.getLogType(type.getLogTypeID()));
            assertEquals(type.name(), type.getFilterClassification().name());
        }
        // No type has id 202, and both lookups return null instead of throwing.
        assertNull(LogEventType.valueOf(202));
        assertNull(LogTypeHelper.getLogType(202));
    }

    @Test
    public void prioritiesAndOperationKinds() {
        // Ordering: tliCDone equals tliCKilled, which is above tliCTerminated, which is above
        // tliCKill, and tliCKill equals tliCStop.
        assertTrue(LogEventType.tliCDone.getPriority() == LogEventType.tliCKilled.getPriority());
        assertTrue(LogEventType.tliCKilled.getPriority() > LogEventType.tliCTerminated.getPriority());
        assertTrue(LogEventType.tliCTerminated.getPriority() > LogEventType.tliCKill.getPriority());
        assertEquals(LogEventType.tliCKill.getPriority(), LogEventType.tliCStop.getPriority());
        // The chain runs tliMReceive_c above tliMDetected_c above tliMSend_c above tliMSend_m.
        assertTrue(LogEventType.tliMReceive_c.getPriority() > LogEventType.tliMDetected_c.getPriority());
        assertTrue(LogEventType.tliMDetected_c.getPriority() > LogEventType.tliMSend_c.getPriority());
        assertTrue(LogEventType.tliMSend_c.getPriority() > LogEventType.tliMSend_m.getPriority());

        // A checked receive is both a checked match operation and a match, while a mismatch is a
        // match operation that is not a match.
        assertTrue(LogEventType.tliMReceiveChecked_m.isCheckedMatchOperation());
        assertTrue(LogEventType.tliMReceiveChecked_m.isMatch());
        assertFalse(LogEventType.tliMReceive_m.isCheckedMatchOperation());
        assertFalse(LogEventType.tliMMismatch_m.isMatch());
        assertTrue(LogEventType.tliMMismatch_m.isMatchOperation());
        assertFalse(LogEventType.tliMSend_m.isMatchOperation());
        assertTrue(LogEventType.tliPrCatchTimeout.isTimerOperation());
        assertFalse(LogEventType.tliMReceive_m.isTimerOperation());
        assertTrue(LogEventType.tliMSend_m.hasData());
        assertFalse(LogEventType.tliTStart.hasData());
        assertTrue(LogEventType.tliSEnter.isScopeEvent());
        assertFalse(LogEventType.tliAEnter.isScopeEvent());

        assertTrue(MatchKind.MATCH.getPriority() > MatchKind.TYPED_ANY_MATCH.getPriority());
        assertTrue(MatchKind.TIMEOUT_MATCH.getPriority() > MatchKind.ANY_MATCH.getPriority());
        assertTrue(MatchKind.CHECKED_MATCH.isMatch());
        assertFalse(MatchKind.DATA_MISMATCH.isMatch());
        assertFalse(MatchKind.UNKNOWN.isMatch());
        // toString gives the constant name followed by a number in parentheses.
        assertEquals("MATCH(9)", MatchKind.MATCH.toString());
    }

    @Test
    public void classifications() {
        CommunicationClassification send = LogEventType.tliMSend_c.getCommunicationClassification();
        // is holds only when every given property applies, while isAny needs just one.
        assertTrue(send.is(Operation.SEND, Stage.INITIATE, Kind.MESSAGE_BASED, CastKind.UNICAST));
        // The SUT_COMMUNICATION domain does not apply here, so is fails on it, while isAny still
        // passes through SEND.
        assertFalse(send.is(Operation.SEND, Domain.SUT_COMMUNICATION));
        assertTrue(send.isAny(Domain.SUT_COMMUNICATION, Operation.SEND));
        assertFalse(send.isAny(Operation.CALL, Stage.MATCH));
        // With no arguments, is is true and isAny is false, as "all of none" and "one of none"
        // give.
        assertTrue(send.is());
        assertFalse(send.isAny());
        assertTrue(LogEventType.tliMSend_m_BC.getCommunicationClassification()
                .is(Domain.SUT_COMMUNICATION, CastKind.BROADCAST));
        // A timer start is not a communication event and has no classification.
        assertNull(LogEventType.tliTStart.getCommunicationClassification());

        BitSet textual = FilterClassification.getTextualLogEvents();
        BitSet defaultTextual = FilterClassification.getDefaultTextualLogEvents();
        BitSet graphical = FilterClassification.getGraphicalLogEvents();
        BitSet defaultGraphical = FilterClassification.getDefaultGraphicalLogEvents();
        // Each type's four flags must match the bit at its id in the four sets.
        for (LogEventType type : LogEventType.values()) {
            FilterClassification classification = type.getFilterClassification();
            int id = type.getLogTypeID();
            assertEquals(classification.isTextual(), textual.get(id));
            assertEquals(classification.isDefaultTextual(), defaultTextual.get(id));
            assertEquals(classification.isGraphical(), graphical.get(id));
            assertEquals(classification.isDefaultGraphical(), defaultGraphical.get(id));
        }
        assertTrue(graphical.get(LogEventType.tliMSend_m.getLogTypeID()));
        assertFalse(graphical.get(LogEventType.tliCKill.getLogTypeID()));
        assertTrue(textual.get(LogEventType.tliCKill.getLogTypeID()));
        assertFalse(textual.get(LogEventType.tliInfo.getLogTypeID()));
    }
}
