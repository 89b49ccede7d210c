/*
 * Runs the case-opening screen. On init it fetches the cached server date, has the host fill the
 * case items for that day and month, lists them in a four-column grid and only then shows the open
 * button. A click checks the coins, hides the controls, blocks back, and drops the case in with a
 * bounce. When the bounce ends, openCase asks the host to draw, which also records and pays for
 * the reward, and builds one framed bitmap per used item. It then zooms the case, blurs the
 * background and hands the bitmaps to DropView. When DropView reports it has finished drawing, the
 * fragment moves to the inspect screen and allows back again.
 */
package com.solvenix.dogefut22.drop;

import android.animation.Animator;
import android.animation.AnimatorSet;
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
import android.view.animation.BounceInterpolator;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpenPresenter;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.market.ServerDateEndPointDao;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import jp.wasabeef.blurry.Blurry;

public class DropFragment extends FiveDragonsFragment implements PackOpenPresenter.BackPressedController {

    private ViewGroup mainContainer;
    private ViewGroup caseImage;
    private TextView textKeyView;
    private TextView openCaseNameView;

    private DropView gameView;
    private View glassView;

    private GridView gridView;
    private View openButton;
    private View separatorView1;
    private View separatorView2;
    private View infoView;
    private View progressContainerView;

    /**
     * Assigned by DropPresenter.createFragment before the fragment is shown; initFragment uses it
     * right away, so it must be set first.
     */
    ActivityInterface activityInterface;
    private Pack aCase;
    private ActivityUtils activityUtils;
    /**
     * False from the open click until DropView's finish callback; DropPresenter.onBackPressed
     * reads it through getCanBeBackPressed.
     */
    private boolean canBeBackPressed = true;

    public interface ActivityInterface {
        Pack getCase();

        List<RewardItem> getCaseItems();

        void setCaseItems(int day, int month);

        Rarity getRarity(RewardItem rewardItem);

        boolean getShowPrice();

        DrawGenerator draw();

        Random getRand();

        boolean hasEnoughCoins();

        void gotoInspect(DropFragment dropFragment);
    }

    @Override
    protected void initFragment() {
        this.activityUtils = new ActivityUtils(activity);
        // The case supplies the background image, the name and the price shown below.
        aCase = activityInterface.getCase();
        mainContainer = mainView.findViewById(R.id.main_containter);
        glassView = mainView.findViewById(R.id.glass);
        caseImage = mainContainer.findViewById(R.id.case_image);
        caseImage.setBackground(activityUtils.getPackFromAsset(aCase.fileName));
        textKeyView = mainView.findViewById(R.id.key_text);
        openCaseNameView = mainView.findViewById(R.id.open_case_name);
        openCaseNameView.setText(activity.getString(R.string.cs_open_case, aCase.name));
        progressContainerView = mainView.findViewById(R.id.progress_container);
        int price = aCase.getPrice();
        if (activityInterface.getShowPrice()) {
            textKeyView.setText(activity.getString(R.string.cs_case_price, ActivityUtils.formatCurrency(price)));
        } else {
            textKeyView.setVisibility(View.GONE);
        }
        gameView = mainContainer.findViewById(R.id.gameView);
        // Putting the surface on top with a transparent format lets the blurred case screen show
        // through wherever DropView draws nothing.
        gameView.setZOrderOnTop(true);
        gameView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        gridView = mainView.findViewById(R.id.gridview);
        separatorView1 = mainView.findViewById(R.id.separator);
        separatorView2 = mainView.findViewById(R.id.separator2);
        infoView = mainView.findViewById(R.id.info);
        openButton = mainView.findViewById(R.id.open);
        // Hidden until the server date arrives and the item list is loaded, so a case cannot be
        // opened with an empty list.
        openButton.setVisibility(View.GONE);

        gridView.setNumColumns(4);

        openButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                // For a case taken from the inventory, the presenter's hasEnoughCoins always
                // returns true.
                if (activityInterface.hasEnoughCoins()) {
                    // Back is blocked before any animation starts and stays blocked until the
                    // drawing finishes.
                    canBeBackPressed = false;
                    separatorView1.setVisibility(View.GONE);
                    separatorView2.setVisibility(View.INVISIBLE);
                    infoView.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    openButton.setVisibility(View.GONE);
                    textKeyView.setVisibility(View.GONE);

                    bounce();
                } else {
                    ToastDialog.makeText(activity, getString(R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
                    reset();
                }
            }
        });

        // The item list depends on the server's day and month, so nothing past the progress view
        // is shown until this callback runs.
        new ServerDateEndPointDao(activity)
                .getServerDateCached(new ServerDateEndPointDao.OnPostExecuteServerDateListener() {
                    @Override
                    public void onPostExecute(Long date) {
                        // Skips view updates when the fragment is no longer active by the time the
                        // asynchronous result arrives.
                        if (isInActiveState()) {
                            // With no date, an error dialog is shown and the open button stays
                            // hidden.
                            if (date == null) {
                                progressContainerView.setVisibility(View.GONE);
                                showInfoDialog(activity.getString(R.string.server_date_error));
                            } else {
                                progressContainerView.setVisibility(View.GONE);
                                Calendar c = GregorianCalendar.getInstance();
                                c.setTimeInMillis(date);
                                // Calendar.MONTH is zero-based (January is 0) and is passed
                                // through unchanged to the presenter.
                                activityInterface.setCaseItems(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH));
                                DrawItemAdapter adapter = new DrawItemAdapter(activity,
                                        gridView, activityInterface.getCaseItems(), inflater);
                                gridView.setAdapter(adapter);
                                openButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Moves the case just above the container's top edge, then bounces it down to the vertical
     * centre. Example: container 1000, case height 200, original y 300. The start translation is
     * -500, so y is -200. The end translation is 500 - 100 - 300 = 100, so y is 400, centring
     * 400..600.
     */
    private void bounce() {
        float originYPosition = caseImage.getY();
        caseImage.setTranslationY(-caseImage.getHeight() - originYPosition);
        float tyend = mainContainer.getHeight() / 2.0f - caseImage.getHeight() / 2.0f - originYPosition;


        ObjectAnimator anim2 = ObjectAnimator.ofFloat(caseImage, "translationY", tyend);
        anim2.setDuration(1500);
        anim2.setInterpolator(new BounceInterpolator());
        anim2.start();

        // openCase runs only after the bounce ends, so the draw and the charge in the presenter
        // happen at that point.
        anim2.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openCase();
            }
        });
    }

    /**
     * Builds a frame three quarters as tall as it is wide, with the item centred. Example: height
     * 512 and item 300x400 give an item width of 384 and a canvas of 682x512. The item is drawn at
     * x = (682 - 384) / 2 = 149, and the gradient is drawn at y = 362.
     */
    public static Bitmap getBitmapForDraw(int height, Bitmap bitmap, Bitmap gradientBitmap) {
        int newWidth = bitmap.getWidth() * height / bitmap.getHeight();
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, height, false);

        int newWidth2 = height * 4 / 3;
        Bitmap newImage = Bitmap.createBitmap(newWidth2, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newImage);
        // A translucent black fill goes under everything, so the frame is never fully transparent.
        canvas.drawColor(Color.parseColor("#33000000"));
        canvas.drawBitmap(gradientBitmap, 0, 362 * height / 512, null);
        canvas.drawBitmap(resizedBitmap, (newWidth2 - newWidth) / 2, 0, null);
        return newImage;
    }

    /**
     * Draws the result, prepares bitmaps only for the item indexes the generator used, and then
     * plays the zoom, blur and unfold sequence before starting DropView.
     */
    private void openCase() {
        List<RewardItem> itemList = activityInterface.getCaseItems();
        // draw() has side effects in DropPresenter: it inserts the reward, stores its inventory id
        // and charges the coins or the owned case. It runs once per open.
        DrawGenerator resultGenerator = activityInterface.draw();

        Set<Integer> drawSet = resultGenerator.getUsedIndexes();

        int[][] imageIndexes = resultGenerator.getImageIndexes();
        // Only the first row of image indexes is passed on to DropView.
        int[] imageIndex = imageIndexes[0];

        Log.i("smok", "ImageIndexes: " + imageIndex);

        int height = gameView.getHeight();

        Map<Rarity, Bitmap> rarityBitmaps = new HashMap<>();
        for (Rarity rarity : Rarity.values()) {
            Bitmap gradientBitmap = BitmapFactory.decodeResource(activity.getResources(), rarity.getGradientResIdForDraw());
            // Each gradient is scaled to the frame width and 150/512 of its height. Drawn at
            // 362/512 of the height, it ends at the bottom: for a height of 512, 362 + 150 = 512.
            gradientBitmap = Bitmap.createScaledBitmap(gradientBitmap, height * 4 / 3, height * 150 / 512, false);
            rarityBitmaps.put(rarity, gradientBitmap);
        }

        Bitmap[] bitmaps = new Bitmap[itemList.size()];
        final Map<Integer, Bitmap> drawBitmaps = new HashMap<>();
        // Only indexes in the used set get bitmaps. drawBitmaps is keyed by position in the item
        // list, the same numbering that getUsedIndexes returns.
        for (int i = 0; i < itemList.size(); i++) {
            if (drawSet.contains(i)) {
                RewardItem rewardItem = itemList.get(i);
                bitmaps[i] = getBitmapForDraw(height, rewardItem.getBitmap((MainActivity) activity),
                        rarityBitmaps.get(activityInterface.getRarity(rewardItem)));
                drawBitmaps.put(i, bitmaps[i]);
            }
        }

        // Both axes grow to 1.8 times over 400 ms in parallel, and the blur waits for the set to
        // end.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(caseImage, "scaleX", 1.8f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(caseImage, "scaleY", 1.8f);

        anim1.setDuration(400);
        anim2.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1, anim2);
        animatorSet.start();

        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Blurs the whole case screen, then unfolds DropView and the glass overlay
                // vertically from zero height together.
                Blurry.with(activity).radius(25).sampling(2).onto(mainContainer);
                ObjectAnimator anim = ObjectAnimator.ofFloat(gameView, "scaleY", 0.0f, 1f);
                anim.setDuration(400);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.start();

                ObjectAnimator anim2 = ObjectAnimator.ofFloat(glassView, "scaleY", 0.0f, 1f);
                anim2.setDuration(400);
                anim2.setInterpolator(new AccelerateInterpolator());
                anim2.start();
                glassView.setVisibility(View.VISIBLE);

                // The finish listener is set before start, so the inspect step and the back
                // re-enable always follow the drawing.
                gameView.setOnFinishDrawListener(() -> {
                    activityInterface.gotoInspect(DropFragment.this);
                    canBeBackPressed = true;
                });
                gameView.start(drawBitmaps, imageIndex, activityInterface.getRand());
            }
        });
    }


    @Override
    public ViewGroup createMainView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_drop, container, false);
    }

    @Override
    public boolean getCanBeBackPressed() {
        return canBeBackPressed;
    }
}
