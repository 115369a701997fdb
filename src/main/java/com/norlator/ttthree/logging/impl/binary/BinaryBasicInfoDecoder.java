/*
 * Reads the fixed header that begins each binary log event, and the optional component block that
 * the header and create events use. Ints and strings come from a DecodingInputStream in a fixed
 * order, so callers must position the stream at the start of an event or block.
 */
package com.norlator.ttthree.logging.impl.binary;

import com.norlator.ttthree.logging.Component;
import com.norlator.ttthree.logging.events.LogEventType;
import com.norlator.ttthree.logging.impl.model.BaseEventInfo;

import de.tu_berlin.cs.uebb.tools.tdom.DecodingInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BinaryBasicInfoDecoder
{
    public static BaseEventInfo decodeBasicInfo(byte[] event, int offset, int length)
        throws IOException
    {
        ByteArrayInputStream in = new ByteArrayInputStream(event, offset, length);
        DecodingInputStream input = new DecodingInputStream(in);
        return decodeTliHeader(input);
    }

    public static BaseEventInfo decodeBasicInfo(byte[] event) throws IOException
    {
        return decodeBasicInfo(event, 0, event.length);
    }

    /**
     * Reads just the first int of the event, the type code, without decoding the rest.
     */
    public static int getEventType(byte[] event) throws IOException
    {
        ByteArrayInputStream in = new ByteArrayInputStream(event);
        DecodingInputStream input = new DecodingInputStream(in);
        try {
            return input.readInt();
        }
        finally
        {
            input.close();
        }
    }

    public static Component decodeComponentId(DecodingInputStream input) throws IOException
    {
        // Presence flag: only 1 means three strings follow (id, name, type); any other value reads
        // nothing more and returns null.
        int available = input.readInt();

        if (available == 1)
        {
            final String id = input.readString();
            final String name = input.readString();
            final String type = input.readString();

            return new Component()
            {

                @Override
                public String getType()
                {
                    return type;
                }

                @Override
                public String getName()
                {
                    return name;
                }

                @Override
                public String getId()
                {
                    return id;
                }
            };
        }
        else
        {
            return null;
        }
    }

    public static BaseEventInfo decodeTliHeader(DecodingInputStream input) throws IOException
    {
        try {
            int type = input.readInt();
            String am = input.readString();
            // The timestamp is stored as a string; text that is not a decimal long throws
            // NumberFormatException.
            long ts = Long.valueOf(input.readString());
            String src = input.readString();
            int line = input.readInt();
            // Defaults for an event without a component, so BaseEventInfo then holds empty strings
            // for these three fields.
            String id = "";
            String name = "";
            String typeName = "";

            // Same flag layout as decodeComponentId: 1 means id, name and type name follow in that
            // order.
            int available = input.readInt();
            if (available == 1)
            {
                id = input.readString();
                name = input.readString();
                typeName = input.readString();
            }
            return new BaseEventInfo(LogEventType.valueOf(type), ts, am, src, line, id, name,
                    typeName);
        }
        finally
        {
            // The stream is closed once the header has been read, whether reading succeeded or
            // threw.
            input.close();
        }
    }
}
