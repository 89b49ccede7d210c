/*
 * Runs the pack-opening stage of a pack-and-play match. The constructor asks the shared DAO held
 * by the activity to draw packs, then keeps its pack list and its per-player drawn-pack lists. The
 * fragment calls back through the ActivityInterface methods, indexed by player and round: a
 * round's pack comes from packs.get(round), and its revealed card comes from
 * drawnPacks[player].get(round). gotoSquadBuilder ends the stage by resetting the stored squad and
 * swapping in the squad builder, which is fed with the DAO's cards.
 */
package com.solvenix.dogefut22.packandplay;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenNewInterface;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Arrays;
import java.util.List;

public class PackAndPlayPresenter implements StackablePresenter, PackAndPlayFragment.ActivityInterface {

    private final AppManager appManager;
    private MainActivity mainActivity;
    private List<Pack> packs;
    /**
     * Indexed first by player, then by round through each player's list; the DAO supplies the
     * shape.
     */
    private List<PackInfo>[] drawnPacks;
    private FirestorePackAndPlayDao firestorePackAndPlayDao;


    public interface OnFinishListener {
        public void onFinishPack();
    }

    public PackAndPlayPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.appManager = mainActivity.getAppManager();
        this.firestorePackAndPlayDao = mainActivity.firestorePackAndPlayDao;

        // drawPacks is called before the two getters, so the fields are read only after the draw.
        this.firestorePackAndPlayDao.drawPacks();
        this.packs = this.firestorePackAndPlayDao.getPacks();
        this.drawnPacks = this.firestorePackAndPlayDao.getDrawnPacks();
    }

    @Override
    public Fragment createFragment() {
        return PackAndPlayFragment.getInstance(this);
    }


    @Override
    public PackOpenNewInterface getPackOpenInterface(OnFinishListener onFinishListener, int player, int round) {
        return new PackOpenNewInterface() {
            @Override
            public Pack getCase() {
                return packs.get(round);
            }

            @Override
            public Card getCardToShow() {
                // Only the first card of the drawn pack is shown; an empty card list throws.
                return drawnPacks[player].get(round).cards.get(0).card;
            }

            @Override
            public void onFinish() {
                onFinishListener.onFinishPack();
            }

            @Override
            public void onClickGoBack() {

            }

            @Override
            public boolean hasTrueName(int cardLevel) {
                // Every card level is reported as having a true name.
                return true;
            }
        };
    }

    @Override
    public CardService getCardService() {
        return appManager.getCardService();
    }

    @Override
    public PackInfo getPackInfo(int player, int round) {
        return drawnPacks[player].get(round);
    }

    @Override
    public Drawable getPackDrawable(int round) {
        return new ActivityUtils(mainActivity).getPackFromAsset(packs.get(round).fileName);
    }

    @Override
    public void gotoSquadBuilder() {
        StateService stateService = appManager.getStateService();
        // Stores eleven zeros under the pack-and-play prefix, one per squad slot, before the squad
        // builder that reads that prefix is created.
        stateService.setMySquad(PackAndPlaySquadBuilderPresenter.PACK_AND_PLAY_PREFIX, Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        // replacePresenter swaps this stage out; together with canReturnToThisPresenter returning
        // false, pack opening is not kept to return to.
        mainActivity.replacePresenter(new PackAndPlaySquadBuilderPresenter(mainActivity, firestorePackAndPlayDao.getMyCards()));
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }
}
