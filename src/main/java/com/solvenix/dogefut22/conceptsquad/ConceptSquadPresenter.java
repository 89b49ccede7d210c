/*
 * Presenter for the concept squad, which also serves as its own fragment's activity interface. It
 * passes the base presenter a challenge that has only the concept-squad code and no requirements.
 * Slot changes are saved through the state service under that same prefix. The squad shown is
 * rebuilt on request from the current formation, the saved squad and the card service.
 */
package com.solvenix.dogefut22.conceptsquad;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchPresenter;

import java.util.ArrayList;

public class ConceptSquadPresenter extends SquadWithBenchPresenter implements ConceptSquadFragment.ConceptSquadFragmentInterface, StackablePresenter {
    public static final String CONCEPT_SQUAD_PREFIX = "conceptSquad";

    public ConceptSquadPresenter(MainActivity mainActivity) {
        // getSBCChallenge is static because it runs as a constructor argument, before this
        // instance exists.
        super(mainActivity, getSBCChallenge());
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return ConceptSquadFragment.newInstance(this);
    }

    @Override
    public FormationDao getFormationDao() {
        return this.appManager.getFormationDao();
    }

    @Override
    public void setMySquadCard(int position, int cardId) {
        // The saved slot is keyed by the concept-squad prefix, the same prefix that getSBCPrefix
        // reports.
        stateService.setMySquadCard(getSBCPrefix(), position, cardId);
    }

    private static SquadBuilderChallange getSBCChallenge() {
        SquadBuilderChallange squadBuilderChallange = new SquadBuilderChallange();
        squadBuilderChallange.code = ConceptSquadPresenter.CONCEPT_SQUAD_PREFIX;
        // An empty requirement list leaves the concept squad with no challenge conditions to meet.
        squadBuilderChallange.requirements = new ArrayList<>();
        return squadBuilderChallange;
    }

    @Override
    public SquadBuilder getSquadBuilder() {
        // A new SquadBuilder is built on every call, using the formation currently named by
        // this.formation.
        return SquadBuilderFactory.createSquadForConcept(this.appManager.getFormationDao().get(this.formation), getMySquad(), appManager.getCardService(), true);
    }

    @Override
    public String getSBCPrefix() {
        return CONCEPT_SQUAD_PREFIX;
    }

    @Override
    public boolean getUseCardId() {
        // Slots hold card ids, which matches the card.id that the fragment passes to
        // setMySquadCard.
        return true;
    }

    @Override
    public boolean isSlidingMenuVisible() {
        return true;
    }
}
