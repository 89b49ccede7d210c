/*
 * Abstracts one match mode's squad source, squad packing and unpacking, last-match points, squad
 * readiness test, and Firestore and cloud function names; the friendly and draft configs implement
 * it.
 */
package com.solvenix.dogefut22.simulationmatch;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.google.firebase.firestore.Blob;

public interface FirestoreMatchConfig {
    SquadBuilder getMySquadBuilder(MainActivity mainActivity);

    Blob getPackedSquad(SquadBuilder squadBuilder);

    SquadBuilder unpackSquad(MainActivity mainActivity, byte[] squad);

    /**
     * May return null, as the draft config does, so callers must check before unboxing.
     */
    Integer getLastMatchPoints(StateService stateService);

    void setLastMatchPoints(StateService stateService, int points);

    boolean isSquadOk(SquadBuilder mySquadBuilder);

    String getAddToQueryCloudFunctionName();

    String getCancelAddToQueryCloudFunctionName();

    String getInvitationCollectionName();

    String getInvitationRefName();

    String getMatchRefName();

    String getResponseRefName();
}
