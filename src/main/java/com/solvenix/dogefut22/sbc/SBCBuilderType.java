/*
 * Role of a builder: standalone challenge, group with children, or child.
 */
package com.solvenix.dogefut22.sbc;

public enum SBCBuilderType {
    SINGLE,
    PARENT,
    CHILD
}
