/*
 * Turns reward cards into bitmaps. init builds a hidden card view, sized width by height inside
 * mainView, for each item index in usedIndexes. fillMap then draws each of those views into an
 * ARGB bitmap of the same size. init must run before fillMap, because fillMap looks the views up
 * by item index.
 */
package com.solvenix.dogefut22.drop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BitmapViewCreator {
    private List<RewardItem> items;
    private Set<Integer> usedIndexes;
    /**
     * Card view for each item index, filled by init and read by fillMap.
     */
    private Map<Integer, ViewGroup> viewGroupMap = new HashMap<>();
    private Activity activity;
    private int width;
    private int height;
    private ViewGroup mainView;


    public BitmapViewCreator(ViewGroup mainContainer, Activity activity, List<RewardItem> items, Set<Integer> usedIndexes, int width, int height) {
        this.items = items;
        this.usedIndexes = usedIndexes;
        this.width = width;
        this.height = height;
        this.activity = activity;
        this.mainView = mainContainer;
    }

    public Rarity getRarity(RewardItem rewardItem) {
        return DrawGenerator.getRarityOfRewardItem(((MainActivity) activity), rewardItem);
    }

    /**
     * Each item at a used index must be a CardRewardItem, or the cast fails. The card is looked up
     * by id, turned into an SBCard and given the rarity gradient for its tier.
     */
    public void init() {
        Log.i("smok", "Init");
        for (int i = 0; i < items.size(); i++) {
            if (usedIndexes.contains(i)) {
                RewardItem rewardItem = items.get(i);
                ConstraintLayout container = new ConstraintLayout(activity);
                ViewGroup.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
                container.setLayoutParams(lp);

                int index = ((CardRewardItem) rewardItem).getCardId();
                CardService cardServicegame = ((MainActivity) activity).getAppManager().getCardService();
                Card card = cardServicegame.getCardDao().findById(index);

                SBCard hitCard = CardUtils.cardToSBCard(cardServicegame, card, 0, true, null);

                ViewGroup cardView = CardUtils.createAndAddSBCardViewForBirthdayDraw(activity, hitCard, container, getRarity(rewardItem).getGradientResIdForDraw());

                // Containers are added invisible, so they join the view tree without showing.
                container.setVisibility(View.INVISIBLE);
                mainView.addView(container);

                // The stored view is the inner card view, not its container.
                viewGroupMap.put(i, cardView);
            }
        }
    }

    /**
     * Puts each rendered bitmap both into the array slot and into the map under its item index,
     * leaving other slots untouched, so bitmaps must be at least items.size() long. Example: 5
     * items with used indexes {0, 3} fill bitmaps[0] and bitmaps[3], and the map gets keys 0 and
     * 3.
     */
    public void fillMap(Bitmap[] bitmaps, Map<Integer, Bitmap> map) {
        Log.i("smok", "filMap");
        for (int i = 0; i < items.size(); i++) {
            if (usedIndexes.contains(i)) {
                ViewGroup viewGroup = viewGroupMap.get(i);
                Bitmap bitmap = loadBitmapFromView(viewGroup);
                bitmaps[i] = bitmap;
                map.put(i, bitmap);
            }
        }

    }

    /**
     * Each bitmap takes width × height × 4 bytes (ARGB_8888). draw paints the view at its current
     * layout size, so the view should already be laid out.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        return returnedBitmap;
    }
}
