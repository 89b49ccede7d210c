/*
 * One pack offered in a round and how many of it may be opened.
 */
package com.solvenix.dogefut22.lighting;

public class LightingRoundPack {
    public String pack;
    public int count;
}
