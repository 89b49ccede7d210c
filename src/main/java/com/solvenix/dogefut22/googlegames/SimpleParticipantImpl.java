/*
 * A value holder for SimpleParticipant: every field is set once in a constructor, no setters
 * exist, and each getter returns its field unchanged.
 */
package com.solvenix.dogefut22.googlegames;

public class SimpleParticipantImpl implements SimpleParticipant {

    private String displayName;
    private int badgeId;
    private String iconImageUrl;

    public SimpleParticipantImpl(String displayName, int badgeId, String iconImageUrl) {
        this.displayName = displayName;
        this.badgeId = badgeId;
        this.iconImageUrl = iconImageUrl;
    }

    /**
     * The icon URL is left null here, so callers of getIconImageUrl must handle a missing icon.
     */
    public SimpleParticipantImpl(String displayName, int badgeId) {
        this(displayName, badgeId, null);
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public String getIconImageUrl() {
        return iconImageUrl;
    }
}
