/*
 * Checks views made by filter over a recorded run. A component view stays empty until a listener
 * is attached and the root model is flushed. Views chain, pass the root's own event objects
 * through, report the root model, and serve the root's attachments.
 */
package com.norlator.ttthree.logging.impl.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.norlator.ttthree.logging.ILogEventsListener;
import com.norlator.ttthree.logging.ILogFilter;
import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.attachment.IFileAttachment;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.LogEventType;

import java.io.File;
import java.io.IOException;
import java.util.BitSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FilteredLogModelTest {

    /**
     * The listener does nothing, but attaching it is what lets flush fill a view.
     */
    private static final ILogEventsListener IGNORE = new ILogEventsListener() {
        @Override
        public void addEvents(ILogEvent[] newEvents) {
        }
    };

    private PersistentLogModel model;

    @Before
    public void setUp() throws IOException {
        model = EventEncoding.newModel(2);
        PersistentLogModelTest.recordRun(model);
    }

    @After
    public void tearDown() {
        model.dispose();
    }

    @Test
    public void componentViewHoldsOnlyThatComponentsEventsOnceFlushed() {
        BitSet mtc = new BitSet();
        // Event 3 is logged by the MTC, id "1", so its component index selects the MTC.
        mtc.set(model.getEvent(3).getComponent());
        ILogModelView view = model.filter(new FilteredLogModel.ComponentFilter(mtc));
        // A new view holds nothing until a listener is attached and the model is flushed.
        assertEquals(0, view.size());
        view.addListener(IGNORE);
        model.flush();

        // Three events of the recorded run belong to the MTC.
        assertEquals(3, view.size());
        for (int i = 0; i < view.size(); i++) {
            assertEquals("1", view.getEvent(i).getComponentId());
        }
        assertSame(model, view.getRootModel());
        assertFalse(view.isLive());

        ILogFilter sends = new ILogFilter() {
            @Override
            public boolean accept(ILogEvent event) {
                return event.getType() == LogEventType.tliMSend_m;
            }
        };
        // This filters the view rather than the root, so only MTC sends pass; the component filter
        // lets everything through.
        ILogModelView chained = view.filter(sends, null, FilteredLogModel.PASSTHROUGH_COMPONENT_FILTER);
        chained.addListener(IGNORE);
        model.flush();
        assertEquals(1, chained.size());
        // The chained view returns the root's own event object, not a copy.
        assertSame(model.getEvent(3), chained.getEvent(0));
        assertSame(model, chained.getRootModel());
    }

    @Test
    public void attachmentsComeFromTheRootModel() {
        File file = new File("trace.pcap");
        // Attachments are numbered in order of adding, from 0, and keep the given File object.
        IFileAttachment first = model.addAttachment("capture", "application/vnd.tcpdump.pcap", file);
        IFileAttachment second = model.addAttachment("second", "text/plain", file);

        assertEquals(0, first.getIndex());
        assertEquals(1, second.getIndex());
        assertSame(file, first.getFile());
        assertEquals("application/vnd.tcpdump.pcap", first.getContentType());
        assertEquals(2, model.getAttachments().size());
        assertSame(second, model.getAttachment(1));

        ILogModelView view = model.filter(FilteredLogModel.PASSTHROUGH_COMPONENT_FILTER);
        // A view serves the attachments of its root model.
        assertEquals(model.getAttachments(), view.getAttachments());
        assertSame(first, view.getAttachment(0));
    }
}
