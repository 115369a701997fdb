/*
 * A LogModel that keeps only the events of a parent model that its filters accept. It registers
 * itself as a listener on the parent only while it has listeners of its own. Events flow from the
 * parent into addEvent or addEvents, through the filter and into LogModel storage. It detaches
 * when the last listener goes or on dispose. Filters are combined with logical AND, and
 * attachments and the root model come from the root of the chain.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.ILogComponentFilter;
import com.norlator.ttthree.logging.ILogFilter;
import com.norlator.ttthree.logging.ILogListener;
import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.attachment.IAttachment;
import com.norlator.ttthree.logging.events.ILogEvent;

import java.util.Arrays;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilteredLogModel extends LogModel
{
    private static Logger logger = LoggerFactory.getLogger(FilteredLogModel.class);

    /**
     * The AND of all non-null filters given to the constructor, fixed for the model's lifetime.
     */
    protected final ILogFilter filter;

    private final ILogModelView model;

    /**
     * Its files are closed when the last listener is removed.
     */
    LogFileProvider fileContainer = new LogFileProvider();

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#addEvent(com.norlator.ttthree.logging.events.ILogEvent)
     */
    @Override
    public void addEvent(ILogEvent event)
    {
        // Rejected events are dropped for good; since the filter is final, no later change can
        // bring them back.
        if (filter.accept(event))
            super.addEvent(event);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#addEvents(com.norlator.ttthree.logging.events.ILogEvent[])
     */
    @Override
    public void addEvents(ILogEvent[] events)
    {
        // Sized for the worst case; only the first filteredLen slots are filled and passed on,
        // e.g. 5 events with 2 accepted pass a range of length 2.
        ILogEvent[] filteredEvents = new ILogEvent[events.length];

        int filteredLen = 0;
        for (ILogEvent event : events)
        {
            if (filter.accept(event))
            {
                filteredEvents[filteredLen++] = event;
            }
        }
        super.addEvents(filteredEvents, 0, filteredLen);
    }

    /**
     * Component filter that accepts every event and every component id.
     */
    public static final ILogComponentFilter PASSTHROUGH_COMPONENT_FILTER = new ILogComponentFilter()
    {

        @Override
        public boolean accept(ILogEvent entry)
        {
            return true;
        }

        @Override
        public boolean acceptComponent(String componentId)
        {
            return true;
        }
    };


    public FilteredLogModel(ILogModelView model, ILogFilter... filters) {
        // Takes the parent's page size.
        this(model, model.getPageSize(), filters);
    }

    /**
     *
     * @param model
     * @param pageSize page size of this model
     * @param filters
     */
    public FilteredLogModel(ILogModelView model, int pageSize, ILogFilter... filters) {
        super(pageSize);
        this.model = model;
        this.filter = combineFilters(filters);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#addListener(com.norlator.ttthree.logging.ILogListener)
     */
    @Override
    public void addListener(ILogListener listener)
    {
        // The count is checked before adding, so only the first listener attaches this model to
        // the parent.
        if (getListeners().size() == 0)
            model.addListener(this);
        super.addListener(listener);
    }

    /**
     * Removes the listener from the model
     *
     * @param listener
     * @see ILogModelView#removeListener(ILogListener)
     */
    @Override
    public void removeListener(ILogListener listener)
    {
        super.removeListener(listener);
        // Once the last listener is gone, the model stops receiving parent events and releases its
        // files.
        if (getListeners().size() == 0)
        {
            model.removeListener(this);
            fileContainer.closeFiles();
        }
    }

    private static final ILogFilter TRUE_FILTER = new ILogFilter()
    {
        @Override
        public boolean accept(ILogEvent entry)
        {
            return true;
        }
    };

    public static ILogFilter combineFilters(ILogFilter... filters)
    {
        // Filter out null references
        final ILogFilter[] entryFilters = removeNullReferences(filters);
        // No filters, or only nulls, yields a filter that accepts everything.
        if (entryFilters.length == 0)
            return TRUE_FILTER;
        return new ILogFilter()
        {

            @Override
            public boolean accept(ILogEvent entry)
            {
                // Stops at the first filter that rejects, so filters later in the array are not
                // consulted.
                for (ILogFilter filter : entryFilters)
                {
                    if (filter != null && !filter.accept(entry))
                        return false;
                }
                return true;
            }
        };
    }

    /**
     * @param filters
     * @return the filters without null references
     */
    private static ILogFilter[] removeNullReferences(ILogFilter... filters)
    {
        ILogFilter[] entryFilters = filters;
        // When a null is found, the array is rebuilt from the set, which also drops duplicates and
        // loses the original order; e.g. [a, null, a] becomes [a]. Without a null, the array is
        // returned unchanged.
        HashSet<ILogFilter> filterSet = new HashSet<ILogFilter>(Arrays.asList(filters));
        if (filterSet.remove(null))
        {
            entryFilters = filterSet.toArray(new ILogFilter[filterSet.size()]);
        }
        return entryFilters;
    }

    static public class ComponentFilter implements ILogFilter
    {
        private final BitSet components;

        public ComponentFilter(BitSet components)
        {
            this.components = components;
        }

        @Override
        public boolean accept(ILogEvent entry)
        {
            // Accepts an event when the bit at its component index is set; an index past the set's
            // length reads as clear, so the event is rejected.
            return components.get(entry.getComponent());
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#getRootModel()
     */
    @Override
    public ILogModelView getRootModel()
    {
        // Walks up the parent chain to the unfiltered model.
        return model.getRootModel();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#filter(com.norlator.ttthree.logging.ILogFilter[])
     */
    @Override
    public ILogModelView filter(ILogFilter... filters)
    {
        // Nests a new filtered view with this model as parent, so its events pass both this
        // model's filters and the new ones.
        return new FilteredLogModel(this, filters);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#getAttachments()
     */
    @Override
    public List<IAttachment> getAttachments()
    {
        // Attachments are not filtered; every view in the chain shares the root's list.
        return getRootModel().getAttachments();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#getAttachment(int)
     */
    @Override
    public IAttachment getAttachment(int index)
    {
        return getRootModel().getAttachment(index);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.norlator.ttthree.logging.impl.model.LogModel#dispose()
     */
    @Override
    public void dispose()
    {
        logger.debug("FilteredLogModel.dispose model: {}", this);

        // Unregisters from the parent whatever the listener count, before LogModel releases its
        // own state.
        model.removeListener(this);
        super.dispose();

        logger.debug("FilteredLogModel.dispose model: {} - done", this);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return new StringBuilder("FilteredLogModel ").append(super.id).append(" [size=")
                .append(super.size)
                .append(", live=").append(isLive()).append("] of ").append(model).toString();
    }
}
