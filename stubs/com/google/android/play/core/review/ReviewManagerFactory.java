// Stand-in for Play Core 1.x's in-app review: there is no Play Store here, so the review flow
// finishes at once without showing anything.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
