/*
 * Builds the menu screen that links to the card, pack, trade, market, draft and club screens, and
 * previews the player's club badge, top players and packs. createMainView inflates the layout and
 * stores the host activity. initFragment then wires each menu button and calls refreshMenu, which
 * fills the preview images from the app manager's services. refreshMenu reads mainActivity, so it
 * can only run after createMainView has set it.
 */
package com.solvenix.dogefut22.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackDao;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.market.MarketMenuPresenter;
import com.solvenix.dogefut22.mycards.MyCardsPresenter;
import com.solvenix.dogefut22.mycards.MyClubPresenter;
import com.solvenix.dogefut22.packs.PacksMenuTabsPresenter;
import com.solvenix.dogefut22.squadbuilder.DraftMenuPresenter;
import com.solvenix.dogefut22.trading.TradeMenuPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class PacksAndCardsMenuFragment extends FiveDragonsFragment {

    /**
     * Set in createMainView. The click listeners and refreshMenu reach the app manager and screen
     * navigation through it.
     */
    private MainActivity mainActivity;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // The cast expects the host activity to be a MainActivity; any other host fails here with
        // a ClassCastException.
        mainActivity = (MainActivity) getActivity();
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.packs_and_cards_menu_layout, container, false);
        return rootView;
    }

    @Override
    protected void initFragment() {
        // Each button gets the press-scale effect before its listener is attached. Every click
        // builds a new presenter instance and hands it to gotoPresenter.
        ButtonHelper.addScaleOnPress(this.mainView.findViewById(R.id.menu_my_cards)).setOnClickListener((View v) -> {
            mainActivity.gotoPresenter(new MyCardsPresenter(mainActivity, false));
        });
        ButtonHelper.addScaleOnPress(this.mainView.findViewById(R.id.menu_packs)).setOnClickListener((View v) -> {
            mainActivity.gotoPresenter(new PacksMenuTabsPresenter(mainActivity));
        });
        ButtonHelper.addScaleOnPress(this.mainView.findViewById(R.id.menu_trade)).setOnClickListener((View v) -> {
            mainActivity.gotoPresenter(new TradeMenuPresenter(mainActivity));
        });
        ButtonHelper.addScaleOnPress(this.mainView.findViewById(R.id.menu_market)).setOnClickListener((View v) -> {
            mainActivity.gotoPresenter(new MarketMenuPresenter(mainActivity));
        });
        ButtonHelper.addScaleOnPress(this.mainView.findViewById(R.id.menu_draft)).setOnClickListener((View v) -> {
            mainActivity.gotoPresenter(new DraftMenuPresenter(mainActivity));
        });
        ButtonHelper.addScaleOnPress(this.mainView.findViewById(R.id.menu_squad_builder)).setOnClickListener((View v) -> {
            mainActivity.gotoPresenter(new MyClubPresenter(mainActivity));
        });
        // Runs after the buttons are wired so the previews are filled on first display; the method
        // is public so it can be called again to redraw them.
        refreshMenu();
    }

    public void refreshMenu() {
        ActivityUtils activityUtils = new ActivityUtils(this.activity);

        // The stored badge number selects which badge image is shown on the club tile.
        int badge = mainActivity.getAppManager().getStateService().getBadge();
        ((ImageView)this.mainView.findViewById(R.id.my_club_image)).setBackground(activityUtils.getPngBadge(badge));
        CardService cardService = mainActivity.getAppManager().getCardService();
        mainActivity.getAppManager().getCardDao();
        List<CardInfo> topPlayers = cardService.getTop9Players().cards;

        // The three preview slots are not filled in list order: the best player goes in the middle
        // slot, the second on the left and the third on the right.
        ViewGroup player1View = (ViewGroup) this.mainView.findViewById(R.id.season_player1);
        ViewGroup player2View = (ViewGroup) this.mainView.findViewById(R.id.season_player2);
        ViewGroup player3View = (ViewGroup) this.mainView.findViewById(R.id.season_player3);

        // A slot with no player gets an empty card instead. For example, with two top players,
        // slot 2 shows the first, slot 1 the second, and slot 3 an empty bronze card. Empty slots
        // use gold, silver and bronze for middle, left and right.
        if (topPlayers.size() > 0) {
            CardUtils.initSBCardViews(mainActivity, cardService, cardService.getTop9Players().cards.get(0).card, player2View);
        }else {
            CardUtils.showEmptySBCard(CardType.RARE_GOLD, player2View);
        }

        if (topPlayers.size() > 1) {
            CardUtils.initSBCardViews(mainActivity, cardService, cardService.getTop9Players().cards.get(1).card, player1View);
        }else {
            CardUtils.showEmptySBCard(CardType.RARE_SILVER, player1View);
        }

        if (topPlayers.size() > 2) {
            CardUtils.initSBCardViews(mainActivity, cardService, cardService.getTop9Players().cards.get(2).card, player3View);
        }else {
            CardUtils.showEmptySBCard(CardType.RARE_BRONZE, player3View);
        }

        ImageView pack1ImageView = (ImageView)this.mainView.findViewById(R.id.pack1);
        ImageView pack2ImageView = (ImageView)this.mainView.findViewById(R.id.pack2);
        ImageView pack3ImageView = (ImageView)this.mainView.findViewById(R.id.pack3);

        mainActivity.getAppManager().getPackDao();
        List<Pack> packs = PackDao.getPacks();

        // Walks the pack list in order and keeps the first three distinct file names of packs that
        // are not hidden. Hidden packs and repeated file names are skipped, so the list needs at
        // least three such names.
        int i = 0;
        List<String> fileNames = new ArrayList<>();
        while (fileNames.size() < 3) {
            Pack pack = packs.get(i);
            String fileName = pack.fileName;
            if (!pack.hidden && !fileNames.contains(fileName)) {
                fileNames.add(fileName);
            }
            i++;
        }

        // The collected names are loaded as asset images in the order they were found.
        pack1ImageView.setBackground(activityUtils.getPackFromAsset(fileNames.get(0)));
        pack2ImageView.setBackground(activityUtils.getPackFromAsset(fileNames.get(1)));
        pack3ImageView.setBackground(activityUtils.getPackFromAsset(fileNames.get(2)));
    }
}
