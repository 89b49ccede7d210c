/*
 * Shows one of two record screens, picked by the bestScore flag at creation: the top-nine players
 * pack or the best pack. Both modes get pack data through the presenter, put a number in the coins
 * view and wire the leaderboard button. They fill the card grid with CardGridFiller only when a
 * pack exists and its price is non-zero; otherwise they show a message in its place.
 */
package com.solvenix.dogefut22.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class RecordsFragment extends FiveDragonsFragment {

    private ViewGroup packPanel;

    /**
     * Fixed by newInstance for the life of the fragment: true shows the best pack and false shows
     * the top nine.
     */
    private boolean bestScore;

    public interface RecordsFragmentInterface {
        CardService getCardService();

        PackInfo getTop9Players();

        PackInfo getBestPack();

        void showBestPackLeaderboard();

        void submitScoreTop9();

        void showTop9Leaderboard();

        int getBestPackScore();
    }

    private RecordsFragmentInterface activityInterface;
    private TextView packGridInfo;

    public static RecordsFragment newInstance(RecordsFragmentInterface activityInterface, boolean bestScore) {
        RecordsFragment f = new RecordsFragment();
        f.activityInterface = activityInterface;
        f.bestScore = bestScore;
        return f;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_records, parent, false);
    }

    @Override
    protected void initFragment() {
        packPanel = (ViewGroup) mainView.findViewById(R.id.pack_panel);
        packGridInfo = (TextView) mainView.findViewById(R.id.card_grid_info);

        if (bestScore) {
            initViewsBestScore();
        } else {
            initViewsTop9();
        }
    }

    /**
     * The coins view shows the top-nine pack's own price. A null pack or a price of 0 shows
     * not_enough_cards instead of the grid.
     */
    public void initViewsTop9() {
        int price = activityInterface.getTop9Players().price;

        CardGridFiller filler = new CardGridFiller(activityInterface.getCardService(), packPanel, activity);
        PackInfo packInfo = activityInterface.getTop9Players();

        TextView upperName = (TextView) mainView.findViewById(R.id.upper_name);
        upperName.setText(R.string.top9);

        View leaderButton = mainView.findViewById(R.id.leaderboard);

        leaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score is submitted before the board opens, in the order the board is called.
                activityInterface.submitScoreTop9();
                activityInterface.showTop9Leaderboard();
            }
        });

        View coinsView = mainView.findViewById(R.id.coins_view);
        TextView coinsText = (TextView) coinsView.findViewById(R.id.value);
        coinsText.setText(ActivityUtils.formatCurrency(price));

        // A price of 0 counts as having no pack, so an empty grid is never drawn.
        if (packInfo == null || packInfo.price == 0) {
            packGridInfo.setText(activity.getString(R.string.not_enough_cards));
        } else {
            // Clears any earlier message before the grid is filled.
            packGridInfo.setText("");
            filler.fillCardsGrid(packInfo.cards, null);
        }
    }

    /**
     * Unlike the top-nine view, the coins view shows getBestPackScore, not the pack's price. The
     * pack's price only decides whether the grid is filled or no_packs is shown.
     */
    public void initViewsBestScore() {
        int price = activityInterface.getBestPackScore();

        CardGridFiller filler = new CardGridFiller(activityInterface.getCardService(), packPanel, activity);
        PackInfo packInfo = activityInterface.getBestPack();

        TextView upperName = (TextView) mainView.findViewById(R.id.upper_name);
        upperName.setText(R.string.best_pack);

        View leaderButton = mainView.findViewById(R.id.leaderboard);

        leaderButton.setOnClickListener(view -> {
            activityInterface.showBestPackLeaderboard();
        });

        View coinsView = mainView.findViewById(R.id.coins_view);
        TextView coinsText = (TextView) coinsView.findViewById(R.id.value);
        coinsText.setText(ActivityUtils.formatCurrency(price));

        if (packInfo == null || packInfo.price == 0) {
            packGridInfo.setText(activity.getString(R.string.no_packs));
        } else {
            packGridInfo.setText("");
            filler.fillCardsGrid(packInfo.cards, null);
        }
    }

}
