// Stand-in for Play Core 1.x's ReviewInfo.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
