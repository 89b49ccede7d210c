/*
 * Adapts a SquadBuilder to the engine's SimulatorSquad interface. Overall comes from the builder's
 * score, with one point added for the host team. Cards, positions and shooting values are all read
 * by the same slot index, and shooting comes from CardDao or from the career card.
 */
package com.solvenix.dogefut22.simulation;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.simulation.engine.SimulatorSquad;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class SimulatorSquadFromBuilder implements SimulatorSquad {



    private CardDao cardDao;
    private SquadBuilder squadBuilder;
    private AppManager appManager;

    /**
     * False until setHostTeam is called, so by default there is no home bonus.
     */
    private boolean hostTeam;

    public SimulatorSquadFromBuilder(AppManager appManager, SquadBuilder squadBuilder) {
        this.cardDao = appManager.getCardDao();
        this.appManager = appManager;
        this.squadBuilder = squadBuilder;
    }

    public void setHostTeam(boolean hostTeam) {
        this.hostTeam = hostTeam;
    }

    @Override
    public int getOverall() {
        // For example, a builder score of 80 gives 81 for the host team and 80 for the other team.
        return squadBuilder.getScore() + (hostTeam ? 1 : 0);
    }

    @Override
    public SBCard getCardAtIndex(int index) {
        return squadBuilder.getCardAt(index);
    }

    @Override
    public int getSho(int index) {
        SBCard sbCard = getCardAtIndex(index);
        // An empty slot counts as 0 shooting.
        if (sbCard == null) {
            return 0;
        }
        // Card id -1 means the career card, whose shooting comes from the card service and not
        // from CardDao.
        if (sbCard.getCardId() == -1) {
            return appManager.getCardService().getCareerCard().getSho();
        }
        return cardDao.findById(sbCard.getCardId()).getSho();
    }

    @Override
    public String getFormationPosAtIndex(int index) {
        return squadBuilder.getFormation().positions.get(index).positionName;
    }
}
