/*
 * Holds three public string fields and has no behaviour.
 */
package com.solvenix.dogefut22.simulation.engine;

public class QueueRecord {
    public String uid;
    public String responseKey;
    public String loginName;
}
