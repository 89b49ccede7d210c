/*
 * Holds one grouped case entry: newest row id, case code and count.
 */
package com.solvenix.dogefut22.mycases;

public class MyPack {

    public int id;

    public String caseCode;

    public int count;
}
