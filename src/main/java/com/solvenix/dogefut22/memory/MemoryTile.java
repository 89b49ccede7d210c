/*
 * Holds one tile's pair number and which card of the pair it shows.
 */
package com.solvenix.dogefut22.memory;

public class MemoryTile {
    int num;
    boolean first;

    public MemoryTile(int num, boolean first) {
        this.num = num;
        this.first = first;
    }
}
