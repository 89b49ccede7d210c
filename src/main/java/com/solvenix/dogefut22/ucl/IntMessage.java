/*
 * A bare holder for one public int field, m.
 */
package com.solvenix.dogefut22.ucl;

public class IntMessage {
    public int m;

    public IntMessage() {
    }
}
