// Stand-in for MPAndroidChart 3.0.x's Entry: a value with an attached object.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;
    private final Object data;

    public Entry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
