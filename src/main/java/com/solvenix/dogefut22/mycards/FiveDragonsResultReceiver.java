/*
 * Callback that receives a single chosen value of type T.
 */
package com.solvenix.dogefut22.mycards;

public interface FiveDragonsResultReceiver<T> {
    void onResultReceive(T value);
}
