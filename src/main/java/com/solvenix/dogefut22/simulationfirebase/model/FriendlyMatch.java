/*
 * Plain holder of public fields for two sides, suffixed 1 and 2, with each squad kept as a
 * Firestore Blob of packed bytes.
 */
package com.solvenix.dogefut22.simulationfirebase.model;

import com.google.firebase.firestore.Blob;

public class FriendlyMatch {
    public int badge1;
    public int badge2;

    public String nam1;
    public String nam2;

    public int seed;

    public Blob squad1;
    public Blob squad2;

    public long kit1;
    public long kit2;
    public long kitCd1;
    public long kitCd2;

    public int ovr1;
    public int ovr2;

    public String uid1;
    public String uid2;
}
