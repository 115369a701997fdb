/*
 * Contract for objects that inspect a log event and return annotations for it, with the owning log
 * model supplied through setLogModel.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.events.ILogEvent;
import com.norlator.ttthree.logging.events.ILogEventAnnotation;

import java.util.List;

public interface ILogEventProcessor {

    List<ILogEventAnnotation> process(ILogEvent event);

    void setLogModel(ILogModelView model);

}
