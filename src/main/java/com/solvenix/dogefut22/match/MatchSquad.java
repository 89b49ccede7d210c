/*
 * Public-field holder for a squad: formation, lists of player ids and position strings, team name,
 * two image strings, a manager id, a SquadBuilder and a Card.
 */
package com.solvenix.dogefut22.match;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.List;

public class MatchSquad {

    public String formation;
    public List<Integer> players;
    public List<String> positions;
    public String teamName;
    public String avatarUrl;
    public String localImgUrl;
    public int managerId;
    public SquadBuilder squadBuilder;
    public Card proCard;

}
