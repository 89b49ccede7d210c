package com.solvenix.dogefut22.kitcreator;

/**
 * One stored kit row: its database id and the kit as JSON text (a CustomKit written by Gson).
 */
public class CustomKitRecord {
    private int id;
    /**
     * The kit as JSON text; Gson reads it back into a CustomKit.
     */
    private String data;

    public CustomKitRecord(int id, String data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
