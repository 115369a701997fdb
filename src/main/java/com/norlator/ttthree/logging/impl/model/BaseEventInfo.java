/*
 * Value holder for a decoded event header, filled by BinaryBasicInfoDecoder.decodeTliHeader. All
 * fields are public and final, so readers access them directly and an instance cannot change after
 * construction.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.events.LogEventType;

public class BaseEventInfo
{
    public final LogEventType type;
    public final String componentId;
    public final long timestamp;
    public final String am;
    public final String src;
    public final int line;

    public final String componentName;
    public final String componentTypeName;

    /**
     * Argument order differs from field order: ts comes second and the three component values come
     * last, so check positions when calling.
     */
    public BaseEventInfo(LogEventType type, long ts, String am, String src, int line,
            String componentId, String componentName, String componentTypeName)
    {
        this.type = type;
        this.timestamp = ts;
        this.componentId = componentId;
        this.am = am;
        this.src = src;
        this.line = line;
        this.componentName = componentName;
        this.componentTypeName = componentTypeName;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Lists every field in a fixed order, e.g. "BaseEventInfo [type=..., componentId=...,
        // timestamp=..., ...]".
        return new StringBuilder("BaseEventInfo [type=").append(type).append(", componentId=")
                .append(componentId).append(", timestamp=").append(timestamp).append(", am=")
                .append(am).append(", src=").append(src).append(", line=").append(line)
                .append(", componentName=").append(componentName).append(", componentTypeName=")
                .append(componentTypeName).append("]").toString();
    }

}
