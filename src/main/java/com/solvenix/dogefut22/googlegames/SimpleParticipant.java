/*
 * Read-only participant data: a display name, a badge id and an icon image URL.
 */
package com.solvenix.dogefut22.googlegames;

public interface SimpleParticipant {
    String getDisplayName();

    int getBadgeId();

    String getIconImageUrl();
}
