/*
 * Feeds a pack list fragment with the non-hidden packs of one subtype from the pack DAO and
 * handles requests to open them. The constructor fixes the subtype, defaulting to CLASSIC_PACK,
 * and the title resource; createFragment passes this presenter to the fragment as its interface.
 * Scroll states live in a static map keyed by subtype, so they outlast presenter instances and are
 * shared by every presenter of the same subtype. Opening a pack checks coins and then the card
 * count before moving to PackOpenPresenter.
 */
package com.solvenix.dogefut22.packs;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PacksListPresenter implements PacksListFragment.PackListFragmentInterface, StackablePresenter {

    /**
     * Static, so a saved scroll position remains for a subtype after this presenter is gone and is
     * reused by the next one of the same subtype.
     */
    private static Map<PackSubType, Parcelable> recyclerStates = new HashMap<>();

    private MainActivity mainActivity;
    private int titleResId;
    private PackSubType packSubType;

    public PacksListPresenter(MainActivity mainActivity, PackSubType packSubType, int titleResId) {
        this.mainActivity = mainActivity;
        this.packSubType = packSubType != null ? packSubType : PackSubType.CLASSIC_PACK;
        this.titleResId = titleResId;
    }

    @Override
    public Fragment createFragment() {
        return PacksListFragment.newInstance(this);
    }


    @Override
    public List<Pack> getFilteredCasesCurrentSubType() {
        return filterByType(mainActivity.getAppManager().getPackDao().getList(), packSubType);
    }

    @Override
    public List<Integer> getCounts() {
        // Always null here, so the adapter never shows count badges for this presenter.
        return null;
    }

    @Override
    public boolean openCase(String packCode, MyDialogFragment dialog) {
        return openCaseByCode(packCode, dialog);
    }

    private boolean openCaseByCode(String code, MyDialogFragment dialog) {
        Pack selectedCase = mainActivity.getAppManager().getPackDao().findByKey(code);
        // findByKey's result is used without a null check, so the code must name an existing pack.
        // Coins are checked first; the card limit applies from 200000 upward, so a collection
        // holding exactly 200000 cards is already blocked.
        if (mainActivity.getCoins() < selectedCase.getPrice()) {
            dialog.showToast(mainActivity.getString(R.string.not_enough_coins));
            return false;
        } else if (mainActivity.getAppManager().getCardService().getPlayersCount() >= 200000) {
            dialog.showToast(mainActivity.getString(R.string.card_limit_exceeded, 200000));
            return false;
        } else {
            // Returning true tells the fragment to dismiss its dialog once navigation has been
            // requested.
            mainActivity.gotoPresenter(new PackOpenPresenter(mainActivity, selectedCase, null, false));
            return true;
        }
    }

    @Override
    public void setRecyclerState(Parcelable recyclerViewState) {
        recyclerStates.put(packSubType, recyclerViewState);
    }

    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return recyclerStates.get(packSubType);
    }

    @Override
    public boolean isAdsAvailable() {
        return mainActivity.isRewardedVideoAvailable();
    }

    @Override
    public void showAds(Runnable adsListener) {
        mainActivity.showRewardedVideo(adsListener);
    }

    @Override
    public String getTitle() {
        // Line breaks in the title resource become spaces, so a two-line string shows as one line.
        return mainActivity.getString(titleResId).replace("\n", " ");
    }

    @Override
    public boolean isInTabMode() {
        // Only the ADS_PACK subtype counts as tab mode, which hides the title and drops the
        // background in the fragment.
        return packSubType == PackSubType.ADS_PACK;
    }

    private List<Pack> filterByType(List<Pack> packList, PackSubType packSubTypeForFilter) {
        List<Pack> result = new ArrayList<>();

        // FREE is matched by price rather than by stored subtype: any non-hidden pack priced 0
        // that is not an ads pack, so a free pack of another subtype also appears. Every other
        // subtype needs an exact subtype match and a non-hidden pack; both loops keep the DAO's
        // order.
        if (packSubTypeForFilter == PackSubType.FREE) {
            for (Pack pack : packList) {
                if (pack.getPrice() == 0
                        && !pack.hidden
                        && (pack.packSubType != PackSubType.ADS_PACK)) {
                    result.add(pack);
                }
            }
        } else {
            for (Pack pack : packList) {
                if (pack.packSubType == packSubTypeForFilter
                        && !pack.hidden) {
                    result.add(pack);
                }
            }
        }

        return result;
    }
}
