/*
 * Drives the predictor squad editor by adapting the generic bench squad builder to one predictor
 * squad. Its challenge code is the PREDICTOR prefix plus the squad id, and that code keys the
 * picks stored in the state service. Bench, formation-change and sliding-menu features are turned
 * off. Tapping a slot opens a card picker filtered by position and league and stores the chosen
 * card for that slot. Sending posts the squad and, on success, records the card ids on the squad.
 * The squad's added and opened flags decide whether the editor is read-only.
 */
package com.solvenix.dogefut22.predictor;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.mycards.FiveDragonsResultReceiver;
import com.solvenix.dogefut22.sbc.SquadBuilderChallange;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchFragment;
import com.solvenix.dogefut22.squadbuilder.SquadWithBenchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredictorSquadBuilderPresenter extends SquadWithBenchPresenter implements SquadWithBenchFragment.ActivityInterface, PredictorSquadBuilderFragment.PredictorInterface {

    private PredictorSquad predictorSquad;
    private MainActivity mainActivity;
    private PredictorSquadBuilderFragment fragment;

    /**
     * Prefix of challenge codes: squad 42 is stored under PREDICTOR_42.
     */
    public static final String PREDICTOR_PREFIX = "PREDICTOR";

    public PredictorSquadBuilderPresenter(MainActivity mainActivity, PredictorSquad predictorSquad) {
        super(mainActivity, getChallange(predictorSquad.id, predictorSquad.formation));
        this.mainActivity = mainActivity;
        this.predictorSquad = predictorSquad;
    }

    /**
     * Builds a new challenge on each call; the same id and formation always give the same code.
     */
    private static SquadBuilderChallange getChallange(long id, String formation) {
        SquadBuilderChallange sbcChallenge = new SquadBuilderChallange();
        sbcChallenge.code = PREDICTOR_PREFIX + "_" + id;
        sbcChallenge.formation = formation;

        return sbcChallenge;
    }

    @Override
    public AppManager getAppManager() {
        return mainActivity.getAppManager();
    }

    @Override
    public SquadBuilderChallange getChallenge() {
        return getChallange(predictorSquad.id, predictorSquad.formation);
    }

    @Override
    public Fragment createFragment() {
        this.fragment = PredictorSquadBuilderFragment.createInstance(this);
        return fragment;
    }


    /**
     * The bench is neither shown nor remembered. Its getters return fixed values and its setters
     * do nothing.
     */
    @Override
    public boolean getShowBench() {
        return false;
    }

    @Override
    public void setShowBench(boolean showBench) {

    }

    @Override
    public int getBenchScrollX() {
        return 0;
    }

    @Override
    public void setBenchScrollX(int benchScrollX) {

    }

    @Override
    public boolean getUseCardId() {
        return true;
    }

    @Override
    public void gotoChangeFormation() {

    }

    @Override
    public boolean isSlidingMenuVisible() {
        return false;
    }

    @Override
    public void setMySquadCard(int i, int id) {

    }

    /**
     * The picker is limited to the squad's type and league. The slot's own position comes first,
     * followed by any alternates; a position without alternates uses the single-position filter.
     */
    private void onEmptyCardClicked(SquadBuilder squadBuilder, int i, String positionName) {
        PredictorCardsPresenter presenter = new PredictorCardsPresenter(mainActivity, predictorSquad.getPredictorSquadType(), predictorSquad.getLeagueId());
        List<String> alternatePositions = new ArrayList<>(SquadBuilder.getAlternatePositions(positionName));

        if(alternatePositions.isEmpty()) {
            presenter.setPositionFilter(positionName);
        } else {
            alternatePositions.add(0, positionName);
            presenter.setPositionsFilter(alternatePositions);
        }

        // Players already in the squad are excluded, so the same player cannot be picked twice.
        presenter.setExcludedPlayerIds(squadBuilder.getPlayersIds());
        presenter.setForResult(new FiveDragonsResultReceiver<Card>() {
            @Override
            public void onResultReceive(Card card) {
                Log.i("smok", "Received: " + card);
                // A null result changes nothing. A chosen card's id is stored for slot i under
                // this squad's challenge code.
                if(card != null) {
                    mainActivity.getStateService().setMySquadCard(sbcChallenge.code,
                            i, card.id);
                }
            }
        });
        mainActivity.gotoPresenter(presenter);
    }

    @Override
    public void sendSquad(List<Integer> cardIds, List<Integer> playerIds, PredictorCloudFunDao.OnPostExecuteSquadListener listener) {
        PredictorCloudFunDao predictorCloudFunDao = new PredictorCloudFunDao(mainActivity, mainActivity.getStateService());
        // On status 0, the sent card ids are stored on the squad, which makes hasScore true. The
        // caller's listener is called for every status, null included.
        predictorCloudFunDao.sendSquad(predictorSquad.id, cardIds, playerIds, new PredictorCloudFunDao.OnPostExecuteSquadListener() {
            @Override
            public void onPostExecute(Integer status) {
                if (status != null) {
                    if (status == 0) {
                        predictorSquad.cardIds = cardIds;
                    }
                }
                listener.onPostExecute(status);
            }
        });
    }

    @Override
    public String getName() {
        return predictorSquad.name;
    }

    @Override
    public boolean isLogged() {
        // The user counts as logged in when the state service holds a player id.
        return mainActivity.getStateService().getPlayerId() != null;
    }

    @Override
    public SquadBuilder getSquadBuilder() {
        // Card ids already saved on the squad take precedence over the locally stored picks from
        // getMySquad.
        List<Integer> cardIds = predictorSquad.myCardIds != null ? predictorSquad.myCardIds : getMySquad();
        return SquadBuilderFactory.createSquadForPredictor(appManager.getFormationDao().get(formation), cardIds, appManager.getCardService(), false, predictorSquad.getPredictorSquadType().getCardType());
    }

    @Override
    public void showCardClickedPopup(SquadBuilder squadBuilder, int i, String positionName) {
        onEmptyCardClicked(squadBuilder, i, positionName);
    }

    @Override
    public boolean isReadOnly() {
        // Editing is allowed only while the squad is open and not yet added.
        return predictorSquad.squadAdded() || !predictorSquad.isOpened();
    }

    @Override
    public Map<Integer, Integer> getPlayersSwapMasks() {
        // Each of the user's card ids that also appears in cardIds maps to mask 8, and other cards
        // get no entry. If either list is null, the map is empty. For example, myCardIds [5, 7]
        // with cardIds [7, 9] gives {7=8}.
        Map<Integer, Integer> rvMap = new HashMap<>();

        if(predictorSquad.myCardIds != null && predictorSquad.cardIds != null) {
            for (int cardId : predictorSquad.myCardIds) {
                if (predictorSquad.cardIds.contains(cardId)) {
                    rvMap.put(cardId, 8);
                }
            }
        }

        return rvMap;
    }
}
