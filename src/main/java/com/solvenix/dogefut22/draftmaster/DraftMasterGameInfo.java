/*
 * Holds what a Draft Master match needs: the shared draw, the formation, and name, rating, badge
 * and form for both players.
 */
package com.solvenix.dogefut22.draftmaster;

public class DraftMasterGameInfo {
    public OneDraftDrawer oneDraftDrawer;
    String formation;
    String myName;
    int myRating;
    int myBadgeId;
    int myForm;
    String opponentName;
    int opponentRating;
    int opponentBadgeId;
    int opponentForm;
}
