// Stand-in for MPAndroidChart 3.0.x's chart Description (the stand-in PieChart draws none).
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
