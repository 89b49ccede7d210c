// Stand-in for Play Core 1.x's ReviewManager: both steps succeed; launchReviewFlow counts the
// launches (getLaunchCount, for tests).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    private static int launchCount;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchCount++;
        return new Task<>(null, null);
    }

    public static int getLaunchCount() {
        return launchCount;
    }
}
