package com.solvenix.dogefut22.view;

/**
 * Position (left and top margins) and size of a view placed in code, in pixels.
 */
public class ViewBounds {

    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * The arguments take height before width, unlike the order of the fields.
     */
    public ViewBounds(int x, int y, int height, int width) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
    }
}
