/*
 * Supplies draft-mode settings through FirestoreMatchConfig. The squad comes from the draft
 * progress and is packed and unpacked with the draft routines of FirestoreSquadUtils. Queueing
 * uses the draft cloud function names. The match and response ref names differ from friendly mode,
 * while the invitation collection and ref names are the same strings.
 */
package com.solvenix.dogefut22.simulationmatch;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.squadbuilder.DraftPrizeProgressPresenter;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.google.firebase.firestore.Blob;

public class FirestoreDraftMatchConfig implements FirestoreMatchConfig{

    private static final String MATCH = "DMatch";
    private static final String RESPONSE = "DResp";
    /**
     * These match the friendly config's public constants, so both modes return the same invitation
     * names; changing only one would make them differ.
     */
    private static final String FRIENDLY_INVITATIONS = "Friendly";
    private static final String INVITATIONS = "Invitations";

    @Override
    public SquadBuilder getMySquadBuilder(MainActivity mainActivity) {
        return DraftPrizeProgressPresenter.getDraftSquad(mainActivity).squadBuilder;
    }

    @Override
    public Blob getPackedSquad(SquadBuilder squadBuilder) {
        return Blob.fromBytes(FirestoreSquadUtils.packSquadForDraft(squadBuilder));
    }

    @Override
    public SquadBuilder unpackSquad(MainActivity mainActivity, byte[] squad) {
        return FirestoreSquadUtils.unpackSquadForDraft(mainActivity.getAppManager(), squad);
    }

    /**
     * Draft mode keeps no last-match points: callers always get null, and the setter below ignores
     * its value.
     */
    @Override
    public Integer getLastMatchPoints(StateService stateService) {
        return null;
    }

    @Override
    public void setLastMatchPoints(StateService stateService, int points) {

    }

    /**
     * Readiness here is whatever hasAllCards reports, not the starting-eleven check that friendly
     * mode uses.
     */
    @Override
    public boolean isSquadOk(SquadBuilder mySquadBuilder) {
        return mySquadBuilder.hasAllCards();
    }

    @Override
    public String getAddToQueryCloudFunctionName() {
        return "addToQueryDraft";
    }

    @Override
    public String getCancelAddToQueryCloudFunctionName() {
        return "cancelAddToQueryDraft";
    }

    @Override
    public String getInvitationCollectionName() {
        return FRIENDLY_INVITATIONS;
    }

    @Override
    public String getInvitationRefName() {
        return INVITATIONS;
    }

    @Override
    public String getMatchRefName() {
        return MATCH;
    }

    @Override
    public String getResponseRefName() {
        return RESPONSE;
    }

}
