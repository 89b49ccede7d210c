/*
 * Click listener that drops clicks arriving within 600 ms of the previous click.
 */
package com.solvenix.dogefut22.app;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener
    {
        private static final long MIN_CLICK_INTERVAL=600;
        private long mLastClickTime;

        public abstract void onSingleClick(View v);

        @Override
        public final void onClick(View v)
        {
            long currentClickTime= SystemClock.uptimeMillis();
            long elapsedTime=currentClickTime-mLastClickTime;

            // The timestamp is stored even for dropped clicks, so taps kept closer than 600 ms
            // apart never get through.
            mLastClickTime=currentClickTime;

            if(elapsedTime<=MIN_CLICK_INTERVAL)
                return;

            onSingleClick(v);
        }
    }
