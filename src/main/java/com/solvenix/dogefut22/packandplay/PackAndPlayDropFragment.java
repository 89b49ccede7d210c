/*
 * Plays the case-drop animation for one case opening and hands the result to the inspect screen.
 * After the first layout, openCase asks activityInterface once for the draw and the case items,
 * builds a tile bitmap for each used item, blurs the container, scales the drop view and glass in,
 * and starts the DropView. The DropView's finish listener then calls gotoInspect.
 */
package com.solvenix.dogefut22.packandplay;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.drop.DrawGenerator;
import com.solvenix.dogefut22.drop.DropView;
import com.solvenix.dogefut22.drop.Rarity;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import jp.wasabeef.blurry.Blurry;

public class PackAndPlayDropFragment extends FiveDragonsFragment implements PackOpenPresenter.BackPressedController {

    ActivityInterface activityInterface;
    private DropView gameView;
    private ViewGroup mainContainer;
    private View glassView;

    public interface ActivityInterface {
        DrawGenerator draw();
        List<RewardItem> getCaseItems();
        Rarity getRarity(RewardItem rewardItem);
        Random getRand();
        void gotoInspect(PackAndPlayDropFragment fragment);
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_and_play_drop, container, false);
    }

    @Override
    protected void initFragment() {
        mainContainer = mainView.findViewById(R.id.main_containter);
        glassView = mainView.findViewById(R.id.glass);
        gameView = mainContainer.findViewById(R.id.gameView);
        // The drop surface sits above the window with a transparent format, so the blurred
        // container shows through wherever nothing is drawn.
        gameView.setZOrderOnTop(true);
        gameView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // Deferred to the first layout because openCase sizes all bitmaps from gameView's height,
        // which is 0 before layout.
        initOnGlobalLayout(() -> {
            openCase();
        });
    }

    private void openCase() {
        List<RewardItem> caseItems = activityInterface.getCaseItems();
        DrawGenerator drawGenerator = activityInterface.draw();

        int cardOnPosition = 0;
        Set<Integer> usedIndexes = drawGenerator.getUsedIndexes();
        // Only the first row of image indexes goes to the DropView.
        int[] imageIndexes = drawGenerator.getImageIndexes()[cardOnPosition];
        Log.i("smok", "ImageIndexes: " + imageIndexes);
        int h = gameView.getHeight();

        Map<Rarity, Bitmap> rarityBitmaps = new HashMap<>();
        for(Rarity rarity: Rarity.values()) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), rarity.getGradientResIdForDraw());
            // Each rarity strip is as wide as an item tile, h*4/3, and h*150/512 tall: 682 by 150
            // for h=512.
            rarityBitmaps.put(rarity, Bitmap.createScaledBitmap(bitmap, h * 4/ 3, h * 150/512, false));
        }

        // Only items whose index is in the draw's used indexes get a tile; usedBitmaps keys them
        // by position in caseItems and is what the DropView receives.
        Bitmap[] bitmaps = new Bitmap[caseItems.size()];
        Map<Integer, Bitmap> usedBitmaps = new HashMap<>();
        for(int i=0; i< caseItems.size(); i++) {
            if (usedIndexes.contains(i)) {
                RewardItem rewardItem = caseItems.get(i);
                bitmaps[i] = getBitmapForDraw(h, rewardItem.getBitmap((MainActivity) activity),
                        rarityBitmaps.get(activityInterface.getRarity(rewardItem)));
                usedBitmaps.put(i, bitmaps[i]);
            }
        }

        Blurry.with(activity).radius(25)
                .sampling(2).onto(mainContainer);

        // The drop view and the glass grow vertically together, with the same 400 ms accelerating
        // curve.
        ObjectAnimator animation = ObjectAnimator.ofFloat(gameView, "scaleY", 0f, 1f);
        animation.setDuration(400);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.start();

        ObjectAnimator glassAnimation = ObjectAnimator.ofFloat(glassView, "scaleY", 0f, 1f);
        glassAnimation.setDuration(400);
        glassAnimation.setInterpolator(new AccelerateInterpolator());
        glassAnimation.start();
        glassView.setVisibility(View.VISIBLE);

        gameView.setOnFinishDrawListener(() -> {
            activityInterface.gotoInspect(this);
            canBeBackPressed = true;
        });

        gameView.start(usedBitmaps, imageIndexes, activityInterface.getRand());
    }

    /**
     * The presenter's onBackPressed returns the negation of this flag.
     */
    private boolean canBeBackPressed = true;

    @Override
    public boolean getCanBeBackPressed() {
        return canBeBackPressed;
    }

    /**
     * Builds an h*4/3 by h tile: a translucent black fill, the rarity strip from y=h*362/512 so it
     * ends near the bottom, and the item scaled to height h with its aspect ratio kept, centred
     * horizontally. For h=300 the tile is 400x300 and the strip starts at y=212; a 200x400 item
     * becomes 150x300 at x=125. An item wider than the tile gets a negative x and is cut at both
     * edges.
     */
    public static Bitmap getBitmapForDraw(int h, Bitmap bitmap, Bitmap bitmap2) {
        Bitmap smb = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * h / bitmap.getHeight(), h, false);
        Bitmap bigBitmap = Bitmap.createBitmap(h * 4/ 3, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bigBitmap);
        canvas.drawColor(Color.parseColor("#33000000"));
        canvas.drawBitmap(bitmap2, 0, h * 362/512, null);
        canvas.drawBitmap(smb, (bigBitmap.getWidth() -
                smb.getWidth()) / 2, 0, null);
        return bigBitmap;
    }

}
