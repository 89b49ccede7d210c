/*
 * Shows one level's logos in a grid and unlocks the level on first entry. initFragment reads level
 * data through ActivityInterface, marks each logo finished from the stored set of finished
 * indices, installs LogosAdapter and passes taps back as gotoLogo. The grid's scroll state
 * round-trips through the interface: onPause saves it and initFragment restores it, so returning
 * from a logo keeps the place. Unlocking stores the level, grants its reward and, once layout is
 * done, plays confetti and a reward toast.
 */
package com.solvenix.dogefut22.logoquiz;

import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.logoquiz.db.LevelDao;
import com.solvenix.dogefut22.logoquiz.db.LevelLogoDao;
import com.plattysoft.leonids.ParticleSystem;

import java.util.List;
import java.util.Set;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class LogosFragment extends FiveDragonsFragment {

    private GridView gridView;

    /**
     * Set only by newInstance; an instance built any other way has it null, and initFragment then
     * returns early.
     */
    private ActivityInterface activityInterface;
    private KonfettiView viewKonfetti;

    /**
     * The parameter is typed as LogosPresenter, though the field accepts any ActivityInterface.
     */
    public static Fragment newInstance(LogosPresenter activityInterface) {
        LogosFragment logosFragment = new LogosFragment();
        logosFragment.activityInterface = activityInterface;
        return logosFragment;
    }

    public interface ActivityInterface {
        GameLevel getGameLevel();

        void gotoLogo(int pos);

        int getLevelPosition();

        void saveState(Parcelable parcelable);

        Parcelable getSavedState();

        int getHints();
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.fragment_logos, container, false);
        return mainView;
    }

    @Override
    public void onPause() {
        // gridView stays null when initFragment returned early, so nothing is saved in that case.
        if (gridView != null) {
            activityInterface.saveState(gridView.onSaveInstanceState());
        }
        super.onPause();
    }

    @Override
    protected void initFragment() {
        // Without the interface there is no level to show, so the view stays as inflated.
        if(activityInterface==null){
            return;
        }
        viewKonfetti = mainView.findViewById(R.id.viewKonfetti);

        gridView = (GridView) mainView.findViewById(R.id.logo_list);

        GameLevel gameLevel = getGameLevel();
        // gameLevel is the object held by the presenter, so setting levelUnlocked here stops a
        // rebuilt view from storing the level or granting the reward a second time.
        if(!gameLevel.levelUnlocked) {
            new LevelDao(activity).insertLevel(getLevelPosition());
            gameLevel.levelUnlocked = true;
            gameLevel.reward.insertReward((MainActivity) activity);
            // Deferred until layout so that viewKonfetti has a real width, which showKonfetti uses
            // for the emitter span.
            initOnGlobalLayout(() -> {
                showKonfetti();
                ((MainActivity) activity).showRewardToast(gameLevel.reward, null);
            });
        }
        TextView textView = (TextView) mainView.findViewById(R.id.upper_name);
        // The level position is zero-based, so position 0 displays as level 1.
        textView.setText(activity.getString(R.string.season_level, getLevelPosition() + 1));

        Set<Integer> finishedLevelLogos = new LevelLogoDao(activity).getFinishedLevelLogos(getLevelPosition());
        List<LevelLogo> items = LogoManager.getLogos(getLevelPosition());

        // The set holds logo indices within the level, so a set of {0, 3} marks the first and
        // fourth logos as finished.
        for (int i = 0; i < items.size(); i++) {
            LevelLogo levelLogo = items.get(i);
            levelLogo.finished = finishedLevelLogos.contains(i);
        }

        gridView.setAdapter(new LogosAdapter(items, (MainActivity) activity, LayoutInflater.from(activity)));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position is passed on as the logo index, which LogosPresenter uses as
                // the pager's start page.
                activityInterface.gotoLogo(i);
            }
        });

        // Restored after setAdapter so that the grid has items to scroll to.
        if (activityInterface.getSavedState() != null) {
            gridView.onRestoreInstanceState(activityInterface.getSavedState());
        }

        View suchCoins = mainView.findViewById(R.id.hint_top_bar);

        ImageView imageView = (ImageView) suchCoins.findViewById(R.id.suchCoinsIco);
        imageView.setImageResource(R.drawable.hint_icon);
        TextView textView1 = (TextView) suchCoins.findViewById(R.id.suchCoinsCount);
        // Read once when the view is built; the count does not update while this screen stays
        // open.
        textView1.setText(String.valueOf(activityInterface.getHints()));

    }

    private int getLevelPosition() {
        return activityInterface.getLevelPosition();
    }

    private GameLevel getGameLevel() {
        return activityInterface.getGameLevel();
    }

    private ParticleSystem showParticle(int resourceId) {
        ParticleSystem ps = new ParticleSystem(activity, 100, R.drawable.hint_icon, 4000);
        ps.setScaleRange(0.7f, 1.3f);
        ps.setSpeedRange(0.1f, 0.25f);
        ps.setAcceleration(0.0001f, 90);
        ps.setRotationSpeedRange(90, 180);
        ps.setFadeOut(300, new AccelerateInterpolator());
        ps.oneShot(mainView.findViewById(resourceId), 100);
        return ps;
    }

    private void showKonfetti() {
        viewKonfetti.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .stream(100, 2500L);
    }

}
