/*
 * The four swipe directions; Board reads each row or column in the matching order.
 */
package com.solvenix.dogefut22.game2048.logic;

public enum SwipeType {
    SWIPE_UP,
    SWIPE_DOWN,
    SWIPE_LEFT,
    SWIPE_RIGHT
}
