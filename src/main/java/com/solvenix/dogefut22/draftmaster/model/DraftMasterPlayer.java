/*
 * Plain data holder for one draft-mode player's id, name, badge, form and rating.
 */
package com.solvenix.dogefut22.draftmaster.model;

public class DraftMasterPlayer {
    public String uid;
    public String name;
    public int badgeId;
    public int form;
    public int eloRating;
}
