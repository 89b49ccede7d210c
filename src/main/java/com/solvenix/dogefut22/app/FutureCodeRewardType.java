/*
 * Kinds of reward a FutureCode grants: packs, or coins counted by amount.
 */
package com.solvenix.dogefut22.app;

public enum FutureCodeRewardType  {
    PACK, COINS
}
