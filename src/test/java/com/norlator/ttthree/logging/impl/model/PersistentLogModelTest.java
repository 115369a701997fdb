/*
 * Tests PersistentLogModel against a shared recorded run of six encoded events built by
 * EventEncoding.event. The events sit ten time units and ten source lines apart: the test case
 * starts, the MTC "1" and a PTC "2" named "ptc" are created, each sends once, and the test case
 * terminates. setUp records this run into a fresh model and tearDown disposes it. The tests cover
 * on-demand decoding, component lookup and ranges, listener delivery on flush, a listener swap
 * while the forwarding thread is blocked, processor annotations, and the ordering of events with
 * equal timestamps. LogModelIndexTest reuses recordRun.
 */
package com.norlator.ttthree.logging.impl.model;

import static com.norlator.ttthree.logging.impl.model.EventEncoding.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlator.ttthree.logging.ILogEventsListener;
import com.norlator.ttthree.logging.ILogSizeListener;
import com.norlator.ttthree.logging.ILogStateListener;
import com.norlator.ttthree.logging.entry.ILogEntry;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.ILogEventAnnotation;
import com.norlator.ttthree.logging.events.IScope;
import com.norlator.ttthree.logging.events.LogEventType;
import com.norlator.ttthree.logging.impl.binary.BaseBinaryDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PersistentLogModelTest {

    /**
     * RUN_TYPES and RUN_COMPONENTS line up index by index with runEvents. An event logged with a
     * null component is expected to report "" as its id, as for the start event and the MTC
     * creation, while the PTC creation at index 2 is logged by "1".
     */
    static final LogEventType[] RUN_TYPES = { LogEventType.tliTcStart, LogEventType.tliCCreate,
            LogEventType.tliCCreate, LogEventType.tliMSend_m, LogEventType.tliMSend_c, LogEventType.tliTcTerminated };

    static final String[] RUN_COMPONENTS = { "", "", "1", "1", "2", "1" };

    private PersistentLogModel model;

    /** The encoded events of a test run: start, creation of the MTC and of a PTC, a send from each, the end. */
    static List<byte[]> runEvents() throws IOException {
        return Arrays.asList(event(LogEventType.tliTcStart, 10, null, null),
                event(LogEventType.tliCCreate, 20, null, null, "1", "MTC"),
                event(LogEventType.tliCCreate, 30, "1", "MTC", "2", "ptc"),
                event(LogEventType.tliMSend_m, 40, "1", "MTC"),
                event(LogEventType.tliMSend_c, 50, "2", "ptc"),
                event(LogEventType.tliTcTerminated, 60, "1", "MTC"));
    }

    /**
     * Events are added in list order, and the tests rely on getEvent(i) returning the i-th one
     * added.
     */
    static void recordRun(PersistentLogModel model) throws IOException {
        for (byte[] event : runEvents()) {
            model.addLogEvent(event);
        }
    }

    @Before
    public void setUp() throws IOException {
        model = EventEncoding.newModel(2);
        recordRun(model);
    }

    @After
    public void tearDown() {
        model.dispose();
    }

    @Test
    public void recordsEventsAndDecodesEntriesOnDemand() {
        assertEquals(RUN_TYPES.length, model.size());
        for (int i = 0; i < RUN_TYPES.length; i++) {
            ILogEvent event = model.getEvent(i);
            assertEquals(RUN_TYPES[i], event.getType());
            assertEquals(10 * (i + 1), event.getTimestamp());
            assertEquals(RUN_COMPONENTS[i], event.getComponentId());
            ILogEntry entry = event.getLogEntry();
            assertEquals(RUN_TYPES[i], entry.getLogEventType());
            assertEquals("Test.ttcn3", entry.getSourceFile());
            assertEquals(10 * (i + 1), entry.getLine());
            // The stored length of a persistent event must equal the byte count of its raw entry.
            assertEquals(event.getRawEntry().length, ((PersistentLogEvent) event).getLength());
        }
        assertEquals(LogEventType.tliTcStart, model.getFirstEvent().getType());
        assertEquals(LogEventType.tliTcTerminated, model.getLastEvent().getType());
        // With six recorded events and a model built with newModel(2), the test expects page 1 to
        // hold two events.
        assertEquals(2, model.getPage(1).size());

        ComponentRepository components = model.getComponentRepository();
        // The two components come from the two tliCCreate events, and getMtc resolves to the one
        // with id "1".
        assertEquals(2, components.getComponents().size());
        assertEquals("1", components.getMtc().getId());
        assertEquals("ptc", components.getComponentNameById("2"));
        assertFalse(model.isLive());

        // getLogEvents(1, 4) is expected to return the same event objects as getEvent(1) through
        // getEvent(4).
        List<ILogEvent> events = model.getLogEvents(1, 4);
        assertEquals(4, events.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(model.getEvent(i + 1), events.get(i));
        }
    }

    @Test
    public void feedsEveryListenerUntilFlushed() {
        final List<ILogEvent> received = new ArrayList<ILogEvent>();
        final AtomicInteger terminated = new AtomicInteger();
        final AtomicInteger lastSize = new AtomicInteger();
        ILogEventsListener eventsListener = new ILogEventsListener() {
            @Override
            public void addEvents(ILogEvent[] newEvents) {
                for (ILogEvent event : newEvents) {
                    received.add(event);
                }
            }
        };
        ILogStateListener stateListener = new ILogStateListener() {
            @Override
            public void logTerminated() {
                terminated.incrementAndGet();
            }
        };
        ILogSizeListener sizeListener = new ILogSizeListener() {
            @Override
            public void logSizeChanged(int oldSize, int newSize) {
                lastSize.set(newSize);
            }
        };
        model.addListener(eventsListener);
        model.addListener(stateListener);
        model.addListener(sizeListener);
        // The assertions run right after flush returns, so flush is expected to have delivered
        // every recorded event, called logTerminated exactly once and reported the final size by
        // then.
        model.flush();

        assertEquals(model.size(), received.size());
        for (int i = 0; i < received.size(); i++) {
            assertEquals(model.getEvent(i), received.get(i));
        }
        assertEquals(1, terminated.get());
        assertEquals(model.size(), lastSize.get());
        model.removeListener(eventsListener);
        model.removeListener(stateListener);
        model.removeListener(sizeListener);
        // Removing each listener must take it out of the single collection getListeners returns,
        // whatever its listener interface.
        assertTrue(model.getListeners().isEmpty());
    }

    /**
     * The timeout stops the test if the forwarding thread and the test thread end up waiting on
     * each other.
     */
    @Test(timeout = 20000)
    public void aListenerAddedWhileTheRemovedOneIsStillCalledIsFedOnce() throws InterruptedException {
        final CountDownLatch called = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final Thread[] forwarder = new Thread[1];
        // slowListener records the thread that forwards events to it, signals that it was called,
        // and blocks until release. It loops on the latch so that an interrupt can't end the wait
        // early.
        ILogEventsListener slowListener = new ILogEventsListener() {
            @Override
            public void addEvents(ILogEvent[] newEvents) {
                forwarder[0] = Thread.currentThread();
                called.countDown();
                while (release.getCount() > 0) {
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        // removing the last listener interrupts the forwarder; keep blocking
                    }
                }
            }
        };
        // The list is synchronized because the forwarding thread adds to it while the test thread
        // later reads it.
        final List<ILogEvent> received = Collections.synchronizedList(new ArrayList<ILogEvent>());
        ILogEventsListener nextListener = new ILogEventsListener() {
            @Override
            public void addEvents(ILogEvent[] newEvents) {
                received.addAll(Arrays.asList(newEvents));
            }
        };
        // The forwarding thread is left blocked inside slowListener while the test removes it,
        // adds nextListener and flushes. Only then is slowListener released. The test expects
        // nextListener to get every event exactly once and the forwarding thread to end within
        // five seconds.
        model.addListener(slowListener);
        called.await();
        model.removeListener(slowListener);
        model.addListener(nextListener);
        model.flush();
        release.countDown();
        forwarder[0].join(5000);

        assertFalse(forwarder[0].isAlive());
        assertEquals(model.size(), received.size());
        model.removeListener(nextListener);
    }

    /** The annotation a caller's processor hands back for an event. */
    static class Tag implements ILogEventAnnotation {
        /**
         * Holds the timestamp of the annotated event so a test can tell which event an annotation
         * came from.
         */
        final long timestamp;

        Tag(ILogEvent event) {
            this.timestamp = event.getTimestamp();
        }
    }

    @Test
    public void adaptGivesWhatTheProcessorReturned() throws IOException {
        // This processor tags every event except tliMSend_c, for which it throws; recording must
        // still keep all six events.
        ILogEventProcessor processor = new EventEncoding.NoAnnotations() {
            @Override
            public List<ILogEventAnnotation> process(ILogEvent event) {
                if (event.getType() == LogEventType.tliMSend_c) {
                    throw new IllegalStateException("not annotated");
                }
                return Collections.<ILogEventAnnotation> singletonList(new Tag(event));
            }
        };
        PersistentLogModel annotated = new PersistentLogModel(2, new BaseBinaryDecoder(), processor);
        recordRun(annotated);
        assertEquals(RUN_TYPES.length, annotated.size());
        // Event 3 is the MTC send at 40, so its Tag carries 40; asking for a type the processor
        // never returned gives null.
        assertEquals(40, annotated.getEvent(3).adapt(Tag.class).timestamp);
        assertNull(annotated.getEvent(3).adapt(IScope.class));
        // Event 4 is the PTC's tliMSend_c, whose processing threw, so it has no Tag.
        assertNull(annotated.getEvent(4).adapt(Tag.class));
        annotated.dispose();
    }

    @Test
    public void ordersEventsOfOneTimestampByComponentPriorityAndFile() throws IOException {
        PersistentLogModel ordered = EventEncoding.newModel(2);
        ILogEvent mtcSend = ordered.addLogEvent(event(LogEventType.tliMSend_m, 40, "1", "MTC"));
        ILogEvent ptcSend = ordered.addLogEvent(event(LogEventType.tliMSend_m, 40, "2", "ptc"));
        ILogEvent ptcConnectedSend = ordered.addLogEvent(event(LogEventType.tliMSend_c, 40, "2", "ptc"));
        ILogEvent earlier = ordered.addLogEvent(event(LogEventType.tliMSend_m, 30, "2", "ptc"));
        File otherFile = new File("other.bin");
        // This event is added under a separate file, so its ordering against mtcSend depends on
        // the file rather than on the timestamp.
        ILogEvent otherFileSend = ordered.addLogEvent(otherFile, 0, event(LogEventType.tliMSend_m, 40, "3", "ptc3"));

        // At an equal timestamp and type, the MTC send and the PTC send compare as 0, so the
        // component alone does not order them. tliMSend_c sorts after tliMSend_m.
        assertEquals(0, mtcSend.compareTo(ptcSend));
        assertEquals(-1, ptcSend.compareTo(ptcConnectedSend));
        assertEquals(1, ptcConnectedSend.compareTo(ptcSend));
        assertTrue(mtcSend.compareTo(ptcConnectedSend) < 0);
        // The timestamp decides first: the send at 30 sorts before the send at 40, whatever their
        // types.
        assertEquals(-1, earlier.compareTo(mtcSend));
        assertEquals(1, mtcSend.compareTo(earlier));
        // For equal timestamps in different files, the order follows the absolute file comparison,
        // so only the signs are compared.
        int byFile = otherFile.getAbsoluteFile().compareTo(((PersistentLogEvent) mtcSend).getFile());
        assertEquals(Integer.signum(byFile), Integer.signum(otherFileSend.compareTo(mtcSend)));
        ordered.dispose();
    }
}
