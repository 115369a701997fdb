/*
 * Turns binary log events into ILogEntry objects. Every event starts with a header read by
 * BinaryBasicInfoDecoder. For a tliCCreate event the decoder then reads the created component and
 * an alive flag from the same stream, while any other type becomes a generic entry that exposes
 * only header fields. Both entry kinds return "" for raw log and content, and the decoder accepts
 * only logs of version 0.
 */
package com.norlator.ttthree.logging.impl.binary;

import com.norlator.ttthree.logging.Component;
import com.norlator.ttthree.logging.entry.ILogEntry;
import com.norlator.ttthree.logging.entry.ITliCCreate;
import com.norlator.ttthree.logging.events.LogEventType;
import com.norlator.ttthree.logging.impl.base.BaseLogEventOperation;
import com.norlator.ttthree.logging.impl.model.BaseEventInfo;
import com.norlator.ttthree.logging.impl.model.ILogEntryDecoder;

import de.tu_berlin.cs.uebb.tools.tdom.DecodingInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BaseBinaryDecoder extends BaseLogEventOperation implements ILogEntryDecoder
{
    /**
     * Format version reported by getVersion and the single version isCompatible accepts.
     */
    public static final int BINARY_LOGGING_VERSION = 0;

    @Override
    public ILogEntry decode(byte[] input) throws IOException
    {
        // Whole-array form; delegates with offset 0 and the full array length.
        return decode(input, 0, input.length);
    }

    @Override
    public BaseEventInfo decodeBaseInfo(byte[] input) throws IOException
    {
        return decodeBaseInfo(input, 0, input.length);
    }

    @Override
    public int getVersion()
    {
        return BINARY_LOGGING_VERSION;
    }

    @Override
    public boolean isCompatible(int logVersion)
    {
        // Exact match only: a log of version 1 or -1 is rejected.
        if (logVersion == BINARY_LOGGING_VERSION)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Reads only the header of the event.
     */
    @Override
    public BaseEventInfo decodeBaseInfo(byte[] input, int pos, int length) throws IOException
    {
        // Header only; any type-specific data after the header is left unread, so this does less
        // work than decode.
        return BinaryBasicInfoDecoder.decodeBasicInfo(input, pos, length);
    }

    @Override
    public ILogEntry decode(byte[] event, int offset, int length) throws IOException
    {
        // build decoding input stream
        ByteArrayInputStream bain = new ByteArrayInputStream(event, offset, length);
        // The stream covers only the slice from offset to offset+length, so reads cannot run into
        // neighbouring events in a shared buffer.
        DecodingInputStream dis = new DecodingInputStream(bain);
        BaseEventInfo tliHeader = BinaryBasicInfoDecoder.decodeTliHeader(dis);
        // The header's type picks the entry kind; tliCCreate is the only type whose extra fields
        // are decoded here.
        if (LogEventType.tliCCreate == tliHeader.type)
        {
            return createTliCreate(tliHeader, dis);
        }
        else
        {
            return createGenericEntry(tliHeader);
        }
    }

    private ILogEntry createTliCreate(final BaseEventInfo tliHeader, DecodingInputStream in)
        throws IOException
    {
        // Must come straight after the header: the created component block, null when its flag is
        // not 1, is followed by one int for the alive flag.
        final Component createdComponent = BinaryBasicInfoDecoder.decodeComponentId(in);
        final int alive = in.readInt();
        return new ITliCCreate()
        {
            @Override
            public boolean isAlive()
            {
                // Only the value 1 means alive; 0 or any other number reads as not alive.
                if (alive == 1)
                    return true;
                else
                    return false;
            }

            @Override
            public Component getCreatedComponent()
            {
                return createdComponent;
            }

            @Override
            public String getSourceFile()
            {
                // The anonymous entry keeps the header object, so every getter answers from fields
                // decoded before the entry was built.
                return tliHeader.src;
            }

            @Override
            public String getRawLog()
            {
                return "";
            }

            @Override
            public int getLine()
            {
                return tliHeader.line;
            }

            @Override
            public String getContent()
            {
                return "";
            }

            @Override
            public String getComponentId()
            {
                return tliHeader.componentId;
            }

            @Override
            public long getTimeStamp()
            {
                return tliHeader.timestamp;
            }

            @Override
            public LogEventType getLogEventType()
            {
                return tliHeader.type;
            }
        };
    }

    private ILogEntry createGenericEntry(final BaseEventInfo tliHeader) throws IOException
    {
        // Used for every type other than tliCCreate; no bytes past the header are read.
        return new ILogEntry()
        {
            @Override
            public String getSourceFile()
            {
                return tliHeader.src;
            }

            @Override
            public String getRawLog()
            {
                return "";
            }

            @Override
            public int getLine()
            {
                return tliHeader.line;
            }

            @Override
            public String getContent()
            {
                return "";
            }

            @Override
            public String getComponentId()
            {
                return tliHeader.componentId;
            }

            @Override
            public long getTimeStamp()
            {
                return tliHeader.timestamp;
            }

            @Override
            public LogEventType getLogEventType()
            {
                return tliHeader.type;
            }
        };
    }
}
