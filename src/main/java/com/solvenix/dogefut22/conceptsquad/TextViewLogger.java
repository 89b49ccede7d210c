/*
 * Squad-search logger that sends log lines to Android's Log and forwards progress counts to a
 * ProgressPublisher. Its publishProgress result is the publisher's cancel flag, so a caller
 * polling progress learns when to stop.
 */
package com.solvenix.dogefut22.conceptsquad;

import android.util.Log;
import android.widget.TextView;

public class TextViewLogger implements SquadFinderLogger {
    private TextView textView;
    private ProgressPublisher progressPublisher;

    public TextViewLogger(TextView textView, ProgressPublisher progressPublisher) {
        this.textView =textView;
        this.progressPublisher = progressPublisher;
    }

    @Override
    public void log(String log) {
        Log.i("smok", log);
    }

    @Override
    public boolean publishProgress(int filtered, int allLength, int filteredLength) {
        progressPublisher.publishProgress(filtered, allLength, filteredLength);

        // The flag is read after the counts are published; true means the search was canceled.
        return progressPublisher.isCanceled();
    }

    public interface ProgressPublisher {
        void publishProgress(int filtered, int allLength, int filteredLength);
        boolean isCanceled();
    }
}
