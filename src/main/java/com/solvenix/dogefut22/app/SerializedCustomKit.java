/*
 * Pair of long values, set through the constructor or the public fields.
 */
package com.solvenix.dogefut22.app;

public class SerializedCustomKit {
    public long firstLong;
    public long secondLong;

    public SerializedCustomKit(long firstLong, long secondLong) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }
}
