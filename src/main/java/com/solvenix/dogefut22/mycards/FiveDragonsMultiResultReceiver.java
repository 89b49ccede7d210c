/*
 * Callback that receives a set of chosen values of type T together.
 */
package com.solvenix.dogefut22.mycards;

import java.util.Set;

public interface FiveDragonsMultiResultReceiver<T> {
    void onResultReceive(Set<T> value);
}
