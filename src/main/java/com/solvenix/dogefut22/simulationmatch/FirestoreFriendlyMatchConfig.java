/*
 * Supplies friendly-mode settings through FirestoreMatchConfig. The player's friendly squad comes
 * from SquadBuilderFactory, is packed with packSquad and is unpacked with
 * unpackSquadBuilderForFriendlyMatch. Last-match points are kept in StateService, and queueing
 * uses the friendly cloud function names. A squad counts as ready once its starting eleven is
 * complete.
 */
package com.solvenix.dogefut22.simulationmatch;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;
import com.google.firebase.firestore.Blob;

public class FirestoreFriendlyMatchConfig implements FirestoreMatchConfig {

    /**
     * Public so other code can name the invitation collection and ref without an instance. The
     * draft config repeats these strings, so changing them here alone makes the two modes use
     * different names.
     */
    public static final String FRIENDLY_INVITATIONS = "Friendly";

    public static final String INVITATIONS = "Invitations";

    private static final String MATCH = "FMatch";

    private static final String RESPONSE = "FResp";

    @Override
    public SquadBuilder getMySquadBuilder(MainActivity mainActivity) {
        return SquadBuilderFactory.getFriendlyMatchSquadBuilder(mainActivity);
    }

    @Override
    public Blob getPackedSquad(SquadBuilder squadBuilder) {
        return Blob.fromBytes(FirestoreSquadUtils.packSquad(squadBuilder));
    }

    @Override
    public SquadBuilder unpackSquad(MainActivity mainActivity, byte[] squad) {
        return FirestoreSquadUtils.unpackSquadBuilderForFriendlyMatch(mainActivity.getAppManager(), squad);
    }

    /**
     * Returns whatever StateService holds; the Integer return type allows null, which the draft
     * config always returns.
     */
    @Override
    public Integer getLastMatchPoints(StateService stateService) {
        return stateService.getLastPointsFriendly();
    }

    @Override
    public void setLastMatchPoints(StateService stateService, int points) {
        stateService.setLastPointsFriendly(points);
    }

    @Override
    public boolean isSquadOk(SquadBuilder mySquadBuilder) {
        return mySquadBuilder.isSquad11Complete();
    }

    @Override
    public String getAddToQueryCloudFunctionName() {
        return "addToQueryFriendly";
    }

    @Override
    public String getCancelAddToQueryCloudFunctionName() {
        return "cancelAddToQueryFriendly";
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
