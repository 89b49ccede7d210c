/*
 * Public-field holder grouping a SquadBuilder, badge id, team name, a Card and two long kit ids.
 */
package com.solvenix.dogefut22.match;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class TeamSquad {

    public SquadBuilder squadBuilder;
    public int badgeId;
    public String teamName;
    public Card proCard;
    public long kitId;
    public long kitCdId;

}
