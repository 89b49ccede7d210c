/*
 * Passes only when every one of the SquadBuilder.ALL_PLAYERS slots holds a card. Its text is a
 * fixed string resource and, unlike the other requirements, carries no progress count.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class FutAnyPlayersRequirement implements SBCRequirement{

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String anyPlayers = context.getString(R.string.req_fut_any_players);
        return anyPlayers;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Counts non-null cards over all slot indices and compares the count to ALL_PLAYERS for
        // equality, so a single empty slot fails the requirement.
        int filledSlots = 0;
        for(int i=0;i<SquadBuilder.ALL_PLAYERS;i++){
            SBCard card = squadBuilder.getCardAt(i);
            if(card!=null)
                filledSlots++;
        }
        boolean squadFilled = filledSlots == SquadBuilder.ALL_PLAYERS;
        return squadFilled;
    }
}
