/*
 * Keeps an append-only log of events in fixed-size pages behind a read-write lock and delivers
 * them to registered listeners from one background forwarder thread. Producers call addEvent or
 * addEvents. These append under the write lock, register created components, record termination
 * and then wake the forwarder. The forwarder keeps a per-listener count of what it has delivered
 * and sleeps while the delivered total matches the expected one. Otherwise it sends events, size
 * changes or a final termination notice, chosen by the listener's type. flush blocks until every
 * listener has reached the size at call time, and the timestamp lookups assume events were
 * appended in timestamp order.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.Component;
import com.norlator.ttthree.logging.ILogEventsListener;
import com.norlator.ttthree.logging.ILogFilter;
import com.norlator.ttthree.logging.ILogListener;
import com.norlator.ttthree.logging.ILogModel;
import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.ILogProvider;
import com.norlator.ttthree.logging.ILogSizeListener;
import com.norlator.ttthree.logging.ILogStateListener;
import com.norlator.ttthree.logging.entry.ITliCCreate;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.LogEventType;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Because the model is itself an ILogEventsListener and ILogStateListener, one model can be
 * registered as a listener of another and receive its events and termination through the
 * forwarder.
 */
public abstract class LogModel implements ILogEventsListener, ILogStateListener, ILogProvider, ILogModel {

    /**
     * Tags the forwarder's debug messages so they can be filtered apart from the rest of this
     * class's logging.
     */
    private static final Marker EVENT_FORWARDER_MARKER = MarkerFactory.getMarker("event_forwarder");

    private static Logger logger = LoggerFactory.getLogger(LogModel.class);

    /**
     * Page size the constructor uses when it is given zero or a negative value.
     */
    protected static int DEFAULT_PAGE_SIZE = 1000;

    /** Holds all log events */
    protected final TreeMap<Integer, ArrayList<ILogEvent>> logEvents = new TreeMap<Integer, ArrayList<ILogEvent>>();

    /**
     * Guards logEvents and the size, live and finalSize updates; appends and termination take the
     * write half, index and page lookups the read half.
     */
    private ReadWriteLock logEventsLock = new ReentrantReadWriteLock();

    private Lock logEventsLockReadLock = logEventsLock.readLock();

    private Lock logEventsLockWriteLock = logEventsLock.writeLock();

    /** index of the next free element */
    protected volatile int size;

    /** size of an array in logEvents */
    protected final int pageSize;

    /**
     * Filled from component-creation events as they are appended, mapping each created component's
     * id to its name.
     */
    protected ComponentRepository componentRepository = new ComponentRepository();

    /**
     * Turns false once, in logTerminated; from then on the forwarder counts one extra delivered
     * unit per listener for the termination notice.
     */
    private volatile boolean live = true;

    /**
     * Event count at termination, -1 while live; a listener whose count reaches exactly this value
     * gets its termination notice.
     */
    private volatile int finalSize = -1;

    /**
     * Map with listeners and size of forwarded events to listener. if all events are forwarded for value==size*forwardedToListeners.size()
     */
    private ConcurrentMap<ILogListener, Integer> forwardedToListeners = new ConcurrentHashMap<ILogListener, Integer>();

    /**
     * Fair lock owning both conditions below, so the forwarder's wait, the new-event signal and
     * flush's wait all run while holding it.
     */
    private Lock forwardLock = new ReentrantLock(true);

    /**
     * Signalled after appends, listener additions and termination; the forwarder is its only
     * waiter.
     */
    private Condition hasNewEvents = forwardLock.newCondition();

    /**
     * Signalled when a running flush may be complete, by the forwarder after a pass or by
     * removeListener.
     */
    private Condition allFlushed = forwardLock.newCondition();

    /** id of this instance */
    protected final int id;

    /**
     * Static counter giving each instance a distinct id, which appears in toString and so in
     * thread names and log lines.
     */
    private static final AtomicInteger nextFreeId = new AtomicInteger(0);

    /**
     * Total of the per-listener counts as last tallied, compared with size times listener count to
     * decide whether work remains. Example: 2 listeners and 500 events idle at 1000 while live,
     * and at 1002 once terminated and notified.
     */
    private volatile long forwarded = 0;

    /**
     * Size captured by a running flush; -1 means no flush is waiting.
     */
    private volatile int flushSize = -1;

    /**
     * Forwarder body: waits for work under forwardLock, then walks every listener once without
     * that lock, delivering at most 1000 events to each, and repeats until stopped or until no
     * listener remains.
     */
    private final Runnable forwardEvents = new Runnable() {
        @Override
        public void run() {
            logger.debug(EVENT_FORWARDER_MARKER, "event forwarder - start");
            // A stopped forwarder leaves even if a new one set the shared flag again meanwhile.
            while (LogModel.this.forwarderRunning && eventForwarder == Thread.currentThread()) {
                logger.debug(EVENT_FORWARDER_MARKER, "LogModel.forwardEvents - wait for events to forward (current size: {})", LogModel.this.size);
                // wait for new events
                int currentSize = 0;
                forwardLock.lock();
                try {
                    // Sleeps while the delivered total equals the expected total. Example: 3
                    // listeners, size 40, terminated: expected (40 + 1) * 3 = 123.
                    while (forwarderRunning &&
                    // wait iff all events allready forwarded
                        forwarded == ((currentSize = LogModel.this.size) + (live?0:1)) * forwardedToListeners.size())
                    {
                        hasNewEvents.await();
                    }

                    if (!forwarderRunning) {
                        break;
                    }
                    // The total can exceed the expectation when the listener set changed between
                    // tallies; it is rebuilt from the map and the outer loop re-enters the wait.
                    if (forwarded > (currentSize + (live?0:1)) * forwardedToListeners.size()) {
                        // more forwarded than expected, the listeners may have changed
                        forwarded = sum(forwardedToListeners.values());
                        logger.debug(EVENT_FORWARDER_MARKER, "LogModel.forwardEvents - recompute forwarded: {}", forwarded);
                        continue;
                    }

                } catch (InterruptedException e) {
                    // An interrupt, as stopForwarding sends, is only logged; the eventForwarder
                    // identity checks in the listener loop and the outer loop then end the thread.
                    logger.debug("Interrupted", e);
                } finally {
                    forwardLock.unlock();
                }

                // Stays false when no listener was behind, meaning only the listener set changed
                // and the total must be re-tallied.
                boolean eventsForwarded = false;
                // The pass stops as soon as this thread is no longer the registered forwarder; the
                // weakly consistent map iterator may or may not see listeners added or removed
                // during the pass.
                for (Iterator<Map.Entry<ILogListener, Integer>> iterator = forwardedToListeners.entrySet().iterator(); iterator.hasNext()
                    && eventForwarder == Thread.currentThread();) {
                    Map.Entry<ILogListener, Integer> entry = iterator.next();
                    ILogListener listener = entry.getKey();
                    if (!forwardedToListeners.containsKey(listener)) {
                        // listener allready removed
                        continue;
                    }
                    Integer forwardedToListener = entry.getValue();
                    int newForwardedToListener = forwardedToListener;
                    // Caps one delivery to an event listener at 1000 events so a listener catching
                    // up on a long log is fed in chunks. Example: count 0 and size 2500 give 1000,
                    // 2000, then 2500 over three passes.
                    int forwardSize = Math.min(currentSize - forwardedToListener, 1000);
                    logger.debug(EVENT_FORWARDER_MARKER,
                        "LogModel.forwardEvents - forwarding {} events to {} (allready forwarded: {} total: {}))", forwardSize, listener,
                        forwardedToListener, currentSize);
                    if (forwardedToListener < currentSize) {

                        eventsForwarded = true;
                        // Tested before the size and state cases, so a listener implementing
                        // several of these interfaces, such as another LogModel, receives the
                        // events themselves.
                        if (listener instanceof ILogEventsListener) {

                            ILogEvent[] events = new ILogEvent[forwardSize];
                            ArrayList<ILogEvent> page = null;
                            int currentPageIndex = -1;
                            // Copies the slice page by page, taking the read lock only when the
                            // page changes. Example: pageSize 1000, count 1998, 5 events: slots
                            // 998-999 of page 1, then 0-2 of page 2.
                            for (int i = 0; i < events.length; i++) {
                                int eventIndex = forwardedToListener + i;
                                int pageIndex = eventIndex / pageSize;
                                if (currentPageIndex != pageIndex) {
                                    logEventsLockReadLock.lock();
                                    try {
                                        page = logEvents.get(pageIndex);
                                        currentPageIndex = pageIndex;
                                    } finally {
                                        logEventsLockReadLock.unlock();
                                    }
                                }
                                assert page != null : "page must exist";
                                events[i] = page.get(eventIndex % pageSize);
                            }
                            newForwardedToListener = forwardedToListener + events.length;
                            // The count advances before the callback, so an exception thrown by
                            // the listener does not make the same events be sent again.
                            forwardedToListeners.replace(listener, newForwardedToListener);
                            try {
                                ((ILogEventsListener) listener).addEvents(events);
                            } catch (Exception e) {
                                logger.error("Error wile forwarding log events to \"{}\"", listener, e);
                            }
                            forwarded += events.length;
                        } else if (listener instanceof ILogSizeListener) {
                            // Size listeners jump straight to the snapshot without the 1000 cap
                            // and receive only the old and new counts.
                            newForwardedToListener = currentSize;
                            forwardedToListeners.replace(listener, newForwardedToListener);
                            try {
                                ((ILogSizeListener) listener).logSizeChanged(forwardedToListener, currentSize);
                            } catch (Exception e) {
                                logger.error("Error wile forwarding log size to \"{}\"", listener, e);
                            }
                            forwarded += currentSize - forwardedToListener;
                        } else if (listener instanceof ILogStateListener) {
                            // nothing to do otherwise
                            newForwardedToListener = currentSize;
                            forwardedToListeners.replace(listener, newForwardedToListener);
                            forwarded += currentSize - forwardedToListener;
                        } else {
                            assert false : "Unsuported log listener " + listener.getClass();
                            newForwardedToListener = currentSize;
                            forwardedToListeners.replace(listener, newForwardedToListener);
                            forwarded += currentSize - forwardedToListener;
                        }
                    }
                    // After termination, a listener holding exactly finalSize events gets
                    // logTerminated if it is a state listener; its count then moves one past the
                    // size so the expected total, which includes that extra unit, is met.
                    if (!live && finalSize == newForwardedToListener) {
                        if (listener instanceof ILogStateListener) {
                            logger.debug(EVENT_FORWARDER_MARKER,
                                "LogModel.forwardEvents - logTerminated to {} (allready forwarded: {} total: {}))", listener, newForwardedToListener,
                                finalSize);
                            try {
                                ((ILogStateListener) listener).logTerminated();
                            } catch (Exception e) {
                                logger.error("Error wile forwarding logTerminated to \"{}\"", listener, e);
                            }
                        }
                        newForwardedToListener = currentSize + 1;
                        forwardedToListeners.replace(listener, newForwardedToListener);
                        // Re-tallied from the map because the count just moved without a matching
                        // addition to forwarded.
                        forwarded = sum(forwardedToListeners.values());
                    }
                    logger.debug(EVENT_FORWARDER_MARKER, "LogModel.forwardEvents - forwarding {} events to {} - done", forwardSize, listener);
                }
                if (!eventsForwarded) {
                    // listeners was added/removed
                    forwarded = sum(forwardedToListeners.values());
                }
                // A waiting flush is only woken here once every listener has reached flushSize; a
                // flush of an empty log is already done on entry.
                if (flushSize > 0) {
                    // signal new state if flush is running
                    forwardLock.lock();
                    try {
                        if (isFlushDone()) {
                            allFlushed.signalAll();
                        }
                    } finally {
                        forwardLock.unlock();
                    }
                }

                // With no listener left the thread returns; removeListener also stops forwarding
                // in that case.
                if (forwardedToListeners.isEmpty()) {
                    break;
                }
            }
            logger.debug(EVENT_FORWARDER_MARKER, "event forwarder - done");
        }

        // Summed as long so the total of many per-listener int counts cannot overflow.
        private long sum(Collection<Integer> values) {
            long sum = 0;
            for (Integer v : values) {
                sum += v;
            }
            return sum;
        }
    };

    /**
     * Cleared by stopForwarding; together with the eventForwarder identity check it tells the
     * forwarder thread to leave.
     */
    private volatile boolean forwarderRunning = false;

    /**
     * Current forwarder thread or null; set by startForwarding and cleared by stopForwarding, both
     * under the instance monitor.
     */
    private volatile Thread eventForwarder;

    @Override
    public void addListener(ILogListener listener) {
        logger.debug("LogModel.addListener {} model: {}", listener, this);
        // A new listener starts at 0 delivered, so the forwarder replays the whole log to it;
        // adding the same listener again keeps its existing count.
        Integer allreadyForwarded = forwardedToListeners.putIfAbsent(listener, 0);
        if (allreadyForwarded != null) {
            logger.debug("listener {} previously added, allready forwarded {}", listener, allreadyForwarded);
        }
        startForwarding();
        // force new event forwarding
        forwardToListenersInternal();
    }

    @Override
    public void removeListener(ILogListener listener) {
        Integer forwardedToListener = forwardedToListeners.remove(listener);
        if (logger.isDebugEnabled()) {
            logger.debug("LogModel.removeListener {} model: {} remainingListeners: {}", listener, this, forwardedToListeners);
        }
        // The removed listener's count leaves the total so the forwarder's expectation stays
        // consistent, and a waiting flush is woken because this listener no longer holds it back.
        if (forwardedToListener != null) {
            forwardLock.lock();
            try {
                forwarded -= forwardedToListener;
                allFlushed.signalAll();
            } finally {
                forwardLock.unlock();
            }
        }
        // With no listener left the flush returns at once, since isFlushDone has nobody to wait
        // for, and the forwarder is then stopped.
        if (forwardedToListeners.isEmpty()) {
            flush();
            stopForwarding();
        }
    }

    /**
     * Returns the map's key set view, which reflects later additions and removals.
     */
    public Collection<ILogListener> getListeners() {
        return forwardedToListeners.keySet();
    }

    @Override
    public void addEvents(ILogEvent[] events) {
        addEvents(events, 0, events.length);
    }

    @Override
    public void addEvents(ILogEvent[] events, int offset, int len) {
        // Each event in offset to offset+len-1 is added on its own, so a failing event is logged
        // with its raw log text and the rest still go in; the forwarder is woken once per batch.
        for (int i = offset; i < offset + len; i++) {
            try {
                // try to add all events
                addEventInternal(events[i]);
            } catch (Throwable e) {
                logger.error("Could not add event to {}\n{}", this, events[i].getLogEntry().getRawLog(), e);
            }
        }
        forwardToListenersInternal();
    }

    @Override
    public void addEvent(ILogEvent event) {
        // Appends, then wakes the forwarder for this single event.
        addEventInternal(event);
        forwardToListenersInternal();
    }

    /**
     * Internal event adding without signaling
     *
     * @param event
     */
    protected void addEventInternal(ILogEvent event) {
        // A null event is reported with a stack trace and dropped instead of throwing, so a
        // surrounding batch continues.
        if (event == null) {
            (new AssertionError("non-null argument expected")).printStackTrace();
            return;
        }
        logEventsLockWriteLock.lock();
        try {
            // The event goes to the page holding index size, and a page is created when size
            // reaches a multiple of pageSize. Example: pageSize 1000, size 2000: page 2 is
            // created, the event lands in slot 0, size becomes 2001.
            int pageIndex = size / pageSize;
            ArrayList<ILogEvent> list = logEvents.get(pageIndex);
            if (list == null) {
                list = new ArrayList<ILogEvent>(pageSize);
                logEvents.put(pageIndex, list);
            }
            list.add(event);
            ++size;

            // Runs while the write lock is held; logTerminated takes the same write lock again,
            // which the reentrant lock allows.
            basicEventProcessing(event);
        } finally {
            logEventsLockWriteLock.unlock();
        }
    }

    /**
     * A terminating event ends the live phase with finalSize including that event; a
     * component-creation event records the created component's id and name.
     */
    private void basicEventProcessing(ILogEvent event) {
    	if (event.getType() ==  LogEventType.tliTcTerminated) {
    		logTerminated();
    	} else if (LogEventType.tliCCreate == event.getType()) {
    		ITliCCreate logEntry = (ITliCCreate) event.getLogEntry();
    		Component createdComponent = logEntry.getCreatedComponent();
    		componentRepository.addKnownComponent(createdComponent.getId(), createdComponent.getName());
    	}
    }

    @Override
    public ILogEvent getEvent(int index) {
        // Splits the global index into page and slot. Example: pageSize 1000, index 2345 gives
        // page 2, slot 345; a missing page throws here and a slot past the page's end throws from
        // ArrayList.get.
        int listIndex = index / pageSize;
        ArrayList<ILogEvent> list = null;
        logEventsLockReadLock.lock();
        try {
            list = logEvents.get(listIndex);
        } finally {
            logEventsLockReadLock.unlock();
        }
        if (list == null) {
            throw new IndexOutOfBoundsException(index + "");
        }
        return list.get(index % pageSize);
    }

    /**
     * @param pageIndex
     * @return a page of this log model
     */
    public List<ILogEvent> getPage(int pageIndex) {
        ArrayList<ILogEvent> list = null;
        logEventsLockReadLock.lock();
        try {
            list = logEvents.get(pageIndex);
        } finally {
            logEventsLockReadLock.unlock();
        }
        if (list == null) {
            throw new IndexOutOfBoundsException("Page index out of range: " + pageIndex);
        }
        // Returns the stored page list itself, so a caller holding the last page sees later
        // appends to it.
        return list;
    }

    @Override
    public ILogEvent getEvent(long timestamp) {
        // An exact match returns the first event with that timestamp; otherwise the event at the
        // insertion point, or the last event if the timestamp is later than all. Example: size 10,
        // all earlier: -11 decodes to 10, which is not below size, so index 9.
        int eventIndex = findFirstTimestampIndex(timestamp);
        if (eventIndex < 0 && (-eventIndex - 1) >= size) {
            eventIndex = size - 1;
        }
        return getEvent(eventIndex >= 0 ? eventIndex : (-eventIndex - 1));
    }

    @Override
    public ILogEvent getLastEvent() {
        if (size == 0) {
            throw new IndexOutOfBoundsException("Log is empty!");
        }
        return getEvent(size - 1);
    }

    @Override
    public ILogEvent getFirstEvent() {
        if (size == 0) {
            throw new IndexOutOfBoundsException("Log is empty!");
        }
        return getEvent(0);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Ids come from the static counter; a non-positive page size selects DEFAULT_PAGE_SIZE.
     */
    public LogModel(int pageSize) {
        id = nextFreeId.getAndIncrement();
        if (pageSize > 0) {
            this.pageSize = pageSize;
        } else {
            this.pageSize = DEFAULT_PAGE_SIZE;
        }
    }

    /**
     * Double-checked on the volatile field: the first check skips the monitor when a forwarder
     * exists, and the second, under the monitor, keeps concurrent callers from starting two
     * threads.
     */
    private void startForwarding() {
        if (eventForwarder == null) {
            logger.debug("LogModel.startForwarding model: {} ", this);
            synchronized (this) {
                logger.debug("LogModel.startForwarding model: {} - got lock", this);
                if (eventForwarder == null) {
                    forwarderRunning = true;
                    eventForwarder = new Thread(forwardEvents, "Event forwarder " + this);
                    eventForwarder.start();
                }
            }
            logger.debug("LogModel.startForwarding model: {} - done", this);

        }
    }

    /**
     * Clears the run flag, interrupts the thread to break it out of hasNewEvents.await and drops
     * the reference; it does not wait for the thread to finish.
     */
    private void stopForwarding() {
        logger.debug("LogModel.stopForwarding model: {}", this);
        synchronized (this) {
            logger.debug("LogModel.stopForwarding model: {} - got lock", this);
            if (eventForwarder != null) {
                forwarderRunning = false;
                eventForwarder.interrupt();
                eventForwarder = null;
            }
        }
        logger.debug("LogModel.stopForwarding model: {} - done", this);
    }

    private void forwardToListenersInternal() {
        forwardLock.lock();
        try {
            // signal rather than signalAll, as the forwarder is the only thread waiting on
            // hasNewEvents.
            hasNewEvents.signal();
        } finally {
            forwardLock.unlock();
        }
    }

    /**
     * Snapshots size, wakes the forwarder and waits on allFlushed until every current listener
     * holds at least that many, then clears flushSize and wakes other flush callers. An interrupt
     * restores the thread's flag and ends the wait.
     */
    @Override
    public void flush() {
        logger.debug("LogModel.flush model: {}", this);
        forwardLock.lock();
        try {
            logger.debug("LogModel.flush model: {} flushSize: {}", this, size);
            flushSize = size;
            forwardToListenersInternal();
            while (!isFlushDone()) {
                allFlushed.await();
            }
            flushSize = -1;
            allFlushed.signalAll();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            forwardLock.unlock();
        }

        // Flushes listeners that are themselves LogModels only after this model has caught up, so
        // a chain of models drains downstream in order.
        for (ILogListener listener : forwardedToListeners.keySet()) {
            if (listener instanceof LogModel) {
                LogModel logModelListener = (LogModel) listener;
                logModelListener.flush();
            }
        }
        logger.debug("LogModel.flush model: {} - done", this);
    }

    /**
     * No pending flush counts as done; otherwise every listener must have reached flushSize, which
     * a terminated listener at finalSize+1 also passes. With no listeners it is done at once.
     */
    private boolean isFlushDone() {
        if (flushSize < 0) {
            return true;
        }
        for (Integer forwardedToListener : forwardedToListeners.values()) {
            if (forwardedToListener < flushSize) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes 0, which selects DEFAULT_PAGE_SIZE.
     */
    public LogModel() {
        this(0);
    }

    /**
     * Only stops the forwarder; stored events and registered listeners stay in place.
     */
    @Override
    public void dispose() {
        logger.debug("LogModel.dispose model: {}", this);
        stopForwarding();
        logger.debug("LogModel.dispose model: {} - done", this);
    }

    @Override
    protected void finalize() throws Throwable {
        // Stops the forwarder when the garbage collector finalizes the model.
        dispose();
        super.finalize();
    }

    @Override
    public int findFirstTimestampIndex(long timestamp) {
        // The page search returns the page count when the timestamp is later than all events; that
        // is clamped to the last page, or to 0 when the log is empty.
        int pageIndex = getFirstTimestampPage(timestamp);
        // query occurred after model
        if (pageIndex >= logEvents.size()) {
            pageIndex = Math.max(logEvents.size() - 1, 0);
        }
        // Example: pageSize 1000, page 2, in-page result -6 (insertion at slot 5) yields -2006,
        // encoding global insertion point 2005; a match at slot 5 yields 2005.
        int timestampIndex = firstTimestampIndexInPage(timestamp, pageIndex);
        // Adds the page offset to a match, and to the insertion point of a negative result.
        return (timestampIndex < 0 ? -pageIndex : pageIndex) * pageSize + timestampIndex;
    }

    /**
     * Scans from the page start to the first event not earlier than the timestamp, returning its
     * slot on equality and otherwise -(slot)-1; a missing page gives -1, i.e. insertion at 0.
     */
    private int firstTimestampIndexInPage(long timestamp, int pageIndex) {
        ArrayList<ILogEvent> page = logEvents.get(pageIndex);
        if (page == null) {
            return -1;
        }
        int timestampIndex = 0;
        while (timestampIndex < page.size() && timestamp > page.get(timestampIndex).getTimestamp()) {
            ++timestampIndex;
        }
        if (timestampIndex < page.size() && timestamp == page.get(timestampIndex).getTimestamp()) {
            return timestampIndex;
        }
        return -timestampIndex - 1;
    }

    @Override
    public int findLastTimestampIndex(long timestamp) {
        // Scans backward from the page end past later events. Example: pageSize 1000, page 1, scan
        // stops at slot 3 on an earlier timestamp: -1000-4-1 = -1005, encoding insertion point
        // 1004 just after global index 1003.
        int pageIndex = getLastTimestampPage(timestamp);
        ArrayList<ILogEvent> page = logEvents.get(pageIndex);
        // A missing page, as with an empty log, gives -1.
        if (page == null) {
            return -1;
        }
        int timestampIndex = page.size() - 1;
        while (timestampIndex > 0 && timestamp < page.get(timestampIndex).getTimestamp()) {
            --timestampIndex;
        }
        if (timestamp != page.get(timestampIndex).getTimestamp()) {
            return -pageIndex * pageSize - (timestampIndex + 1) - 1;
        }
        return pageIndex * pageSize + timestampIndex;
    }

    /**
     * If there is no matching element it return the index at which this argument may be at if it were inserted into the model.
     *
     * @param logEvent
     * @return the index of the event, or a negative insertion point if it is not found
     */
    @Override
    public int getEventIndex(ILogEvent logEvent) {
        assert logEvent != null;
        long timestamp = logEvent.getTimestamp();
        int pageIndex = getFirstTimestampPage(timestamp);
        int firstInsertionPoint = 0;
        int timestampIndex = firstTimestampIndexInPage(timestamp, pageIndex);
        if (timestampIndex < 0) {
            // no previous event with this timestamp
            return -pageIndex * pageSize + timestampIndex;
        }

        // Encodes the position of the first event with this timestamp; returned when none of the
        // events sharing the timestamp equals the argument.
        firstInsertionPoint = -(pageIndex * pageSize + timestampIndex) - 1;

        // Walks forward through events with the same timestamp, across page boundaries, and
        // returns the global index of the first one equal to the argument.
        do {
            ArrayList<ILogEvent> page = logEvents.get(pageIndex);
            while (timestampIndex < page.size() && page.get(timestampIndex).getTimestamp() == timestamp) {
                if (logEvent.equals(page.get(timestampIndex))) {
                    return pageIndex * pageSize + timestampIndex;
                }
                ++timestampIndex;
            }
            timestampIndex = 0;
            ++pageIndex;
        } while (pageIndex < logEvents.size());

        return firstInsertionPoint;
    }

    /**
     * Binary search over pages by their first and last timestamps, relying on pages keyed 0 to n-1
     * as addEventInternal creates them. A page containing the timestamp is returned only if the
     * previous page ends earlier; otherwise the search moves left to find the first holder. If
     * none holds it, the insertion page is returned, e.g. 3 when all 3 pages are earlier.
     */
    private int getFirstTimestampPage(long timestamp) {
        int low = 0;
        int high = logEvents.size(); // exclusive
        int middle = logEvents.size() / 2;
        while (low < high) {
            ArrayList<ILogEvent> page = logEvents.get(middle);
            if (page.get(page.size() - 1).getTimestamp() < timestamp) {
                low = middle + 1;
                middle = (high + low) / 2;
            } else if (page.get(0).getTimestamp() > timestamp) {
                high = middle;
                middle = (high + low) / 2;
            } else {
                // contains the timestamp, but may be not the first one
                if (middle <= 0 || logEvents.get(middle - 1).get(logEvents.get(middle - 1).size() - 1).getTimestamp() < timestamp) {
                    // previous page ends before the timestamp
                    return middle;
                } else {
                    // previous page may contain matching element
                    high = middle;
                    middle = (high + low) / 2;
                }
            }
        }
        return middle;
    }

    /**
     * Mirror search for the last page holding the timestamp: while the next page also starts at or
     * before it, the search moves right.
     */
    private int getLastTimestampPage(long timestamp) {
        int low = 0;
        int high = logEvents.size(); // exclusive
        int middle = logEvents.size() / 2;
        while (low < high) {
            ArrayList<ILogEvent> page = logEvents.get(middle);
            if (page.get(page.size() - 1).getTimestamp() < timestamp) {
                low = middle + 1;
                middle = (high + low) / 2;
            } else if (page.get(0).getTimestamp() > timestamp) {
                high = middle;
                middle = (high + low) / 2;
            } else {
                // contains the timestamp, but may be not the last one
                if (middle >= logEvents.size() - 1 || logEvents.get(middle + 1).get(0).getTimestamp() > timestamp) {
                    // next page starts after the timestamp
                    return middle;
                } else {
                    // next page may contain matching element
                    low = middle;
                    middle = (high + low) / 2;
                }
            }
        }
        return middle;
    }

    @Override
    public List<ILogEvent> getLogEvents(final int fromIndex, final int toIndex) {

        if (fromIndex < 0 || fromIndex >= size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", size: " + size);
        }
        if (toIndex < fromIndex || toIndex >= size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        // toIndex is inclusive and both bounds must lie below size. Example: pageSize 1000, 1500
        // to 2600: pages 1 and 2 are captured, beginIndex is 500, and view index 700 maps to
        // captured page 1, slot 200, which is global 2200.
        int beginArray = fromIndex / pageSize;
        int endArray = toIndex / pageSize + 1;
        final ArrayList<ArrayList<ILogEvent>> sublist = new ArrayList<ArrayList<ILogEvent>>(endArray - beginArray);
        logEventsLockReadLock.lock();
        try {
            for (int i = beginArray; i < endArray; i++) {
                sublist.add(logEvents.get(i));
            }
        } finally {
            logEventsLockReadLock.unlock();
        }
        final int beginIndex = fromIndex % pageSize;
        return new AbstractList<ILogEvent>() {
            @Override
            public ILogEvent get(int index) {
                if (index < 0 || index >= size()) {
                    throw new IndexOutOfBoundsException();
                }
                return sublist.get((beginIndex + index) / pageSize).get((beginIndex + index) % pageSize);
            }

            @Override
            public int size() {
                return toIndex - fromIndex + 1;
            }
        };
    }

    /**
     * Maps a long to -1, 0 or 1; e.g. signum(-4294967295L) is -1, whereas casting that value to
     * int gives 1.
     */
    protected int signum(long value) {
        return (value == 0) ? 0 : (value > 0 ? 1 : -1);
    }

    @Override
    public ILogModelView filter(ILogFilter... filters) {
        // Wraps this model and the given filters in a FilteredLogModel.
        return new FilteredLogModel(this, filters);
    }

    @Override
    public boolean isLive() {
        return live;
    }

    @Override
    public void logTerminated() {
        // Idempotent under the write lock, finalSize records the size at that moment; the
        // forwarder is then woken so listeners already holding finalSize events get the
        // termination notice.
        logEventsLockWriteLock.lock();
        try {
            if (!live) {
                // dont' terminate two times
                return;
            }
            live = false;
            finalSize = size;
        } finally {
            logEventsLockWriteLock.unlock();
        }
        logger.debug("logTerminated {} size {}", this, finalSize);
        forwardToListenersInternal();
    }

    @Override
    public ComponentRepository getComponentRepository() {
        return componentRepository;
    }

    /**
     * Subclass hook that ends the log the same way a terminating event does.
     */
    protected void logComplete() {
        logTerminated();
    }

    @Override
    public String toString() {
        // Also names the forwarder thread and appears in debug output.
        return "LogModel " + id + " [size=" + size + ", live=" + live + "]";
    }

}
