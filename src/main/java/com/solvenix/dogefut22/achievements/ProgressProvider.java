/*
 * Contract every achievement uses to report its current count and target total.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;

public interface ProgressProvider {
    public long getCount(MainActivity mainActivity);

    public long getTotal(MainActivity mainActivity);
}
