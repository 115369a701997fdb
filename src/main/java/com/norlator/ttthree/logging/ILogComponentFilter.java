package com.norlator.ttthree.logging;

/**
 * This interface defines a filter that filters the log model by test components.
 */
public interface ILogComponentFilter extends ILogFilter {

    /**
     * Checks, if a component belonging to the log model is accepted by this filter.
     * @param id id of an existing log component.
     * @return true if the component is accepted, otherwise false.
     */
    public boolean acceptComponent(String id);
}
