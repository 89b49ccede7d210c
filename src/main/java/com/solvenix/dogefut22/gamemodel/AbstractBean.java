/*
 * Provides the string code that AbstractDao uses as each bean's lookup key.
 */
package com.solvenix.dogefut22.gamemodel;

public class AbstractBean {
    public String code;
}
