/*
 * Holds one stored generated code: the future code it belongs to and the value produced for it.
 */
package com.solvenix.dogefut22.app;

public class FutureGeneratedCode {
    String code;

    String generatedCode;
}
