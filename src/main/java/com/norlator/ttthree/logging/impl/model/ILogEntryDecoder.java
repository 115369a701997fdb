/*
 * Contract for turning serialized log events into entries or header-only BaseEventInfo, in
 * whole-array and slice forms; BaseBinaryDecoder implements it for binary logs.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.ILogModelView;
import com.norlator.ttthree.logging.entry.ILogEntry;

import java.io.IOException;

public interface ILogEntryDecoder {

    ILogEntry decode(byte[] event) throws IOException;

    ILogEntry decode(byte[] event, int pos, int length) throws IOException;

    BaseEventInfo decodeBaseInfo(byte[] event) throws IOException;

    BaseEventInfo decodeBaseInfo(byte[] event, int pos, int length) throws IOException;

    void setLogModel(ILogModelView model);

    int getVersion();

    /**
     * Tells whether a log written with the given version can be decoded; BaseBinaryDecoder accepts
     * only its own.
     */
    boolean isCompatible(int logVersion);

}
