/*
 * Pairs a grouping value with its total, owned and per-mille progress counts.
 */
package com.solvenix.dogefut22.mycards;

public class ProgressItem<T> {
    public T value;
    public int all;
    public int have;
    public int progress;
}
