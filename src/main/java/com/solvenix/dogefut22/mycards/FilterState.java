/*
 * Two filter states; GridFilter starts at EMPTY, with CHOSEN as the other.
 */
package com.solvenix.dogefut22.mycards;

public enum FilterState {
    EMPTY, CHOSEN
}
