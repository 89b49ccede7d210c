// Stand-in for MPAndroidChart 3.0.x's ViewPortHandler (handed to value formatters only).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
