/*
 * Checks how many of the eleven slots hold a card, and shows that count after the label.
 * getRequirementCount is shared by the label and isFulfilled, so the bracketed number is the value
 * the check compares.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyPlayersRequirement implements SBCRequirement{

    private int players;

    public ExactlyPlayersRequirement(int players) {
        this.players = players;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        String string = activity.getString(R.string.req_players_exactly, players);
        if(squadBuilder != null ) {
            string += " (" + getRequirementCount(squadBuilder)+")";
        }
        return string;
    }

    /**
     * Counts non-null cards in slots 0 to 10, so the result ranges from 0 to 11.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        int playerCount = 0;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card != null) {
                playerCount++;
            }
        }
        return playerCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        // Passes once the count reaches the target. With players = 9, nine, ten or eleven filled
        // slots pass.
        return getRequirementCount(squadBuilder) >= players;
    }
}
