/*
 * Stand-in for the decoding stream of an outside codec that can't be had. It reads ints as
 * java.io.DataInputStream does, and strings as DataOutputStream.writeUTF writes them.
 */
package de.tu_berlin.cs.uebb.tools.tdom;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecodingInputStream extends DataInputStream {

    public DecodingInputStream(InputStream in) {
        super(in);
    }

    public String readString() throws IOException {
        return readUTF();
    }
}
