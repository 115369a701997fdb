package com.norlator.ttthree.logging.impl.base;

import com.norlator.ttthree.logging.ILogModelView;

/**
 * base implementation for log entry operations that need access to the log model
 * 
 */
public abstract class BaseLogEventOperation {

    /**
     * Set by the owner before operations that need the model; null until then.
     */
    private ILogModelView logModel;

    public void setLogModel(ILogModelView logModel) {
        this.logModel = logModel;
    }

    public ILogModelView getLogModel() {
        return logModel;
    }

}
