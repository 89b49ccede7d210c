/*
 * Holds a card's overall rating, position text, flag and club bitmaps.
 */
package com.solvenix.dogefut22.cards;

import android.graphics.Bitmap;

public class WalkoutCard20 {
    public int overall;
    public String position;
    public Bitmap bigFlagBitmap;
    public Bitmap clubBitmap;
}
