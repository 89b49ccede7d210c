/*
 * Plain mutable line segment: two endpoint coordinates and a color value.
 */
package com.solvenix.dogefut22.squadbuilder;

public class CardLine {

    public int x1;
    public int y1;
    public int x2;
    public int y2;

    public int color;
}
