/*
 * Looks up strings by resource id with format arguments, and nation names from a given value.
 */
package com.solvenix.dogefut22.sbc;

public interface StringsProvider {
    String getString(int id, Object... params);

    String getNation(String values);
}
