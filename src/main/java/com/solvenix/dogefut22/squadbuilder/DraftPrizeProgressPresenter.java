/*
 * Runs the draft progress screen. It builds the fragment, starts an online or bot match with the
 * stored draft squad, and pays out draft rewards. All draft data comes from the StateServiceDraft
 * fetched in the constructor, so the presenter and the fragment both read the same shared draft
 * state. Claiming a reward turns the stored win count into packs, saves them, marks the draft
 * finished and only then moves to the reward screen. A second reward path sends the result to a
 * cloud function and grants packs only after a successful reply.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.app.StateServiceDraft;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.championssimulation.DraftSimulationService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.kitcreator.CustomKit;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardPresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.simulationmatch.SimulationDraftSearchOpponentPresenter;
import com.solvenix.dogefut22.utils.StringUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DraftPrizeProgressPresenter implements StackablePresenter, DraftPrizeProgressFragment.DraftPrizeProgressFragmentInterface {

    private MainActivity mainActivity;
    private AppManager appManager;
    /**
     * Shared draft state holding the squad, formation, wins, goals and stage; every getter below
     * reads through it.
     */
    private StateServiceDraft stateServiceDraft;

    public DraftPrizeProgressPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.stateServiceDraft = mainActivity.getAppManager().getStateManager().getStateServiceDraft();
        appManager = mainActivity.getAppManager();
    }

    @Override
    public Fragment createFragment() {
        // Passes itself as the fragment's callback, so button taps in the fragment come back to
        // the methods here.
        return DraftPrizeProgressFragment.newInstance(this);
    }

    @Override
    public boolean startMatch() {

        // Online matches need a Google Play Games sign-in; returning false tells the fragment that
        // no navigation happened.
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }

        // The opponent search receives only the squad builder, not the team name, badge or kit
        // that getDraftSquad also fills.
        mainActivity.gotoPresenter(new SimulationDraftSearchOpponentPresenter(mainActivity, getDraftSquad(mainActivity).squadBuilder));
        return true;
    }

    /**
     * Static so it can run from a MainActivity alone. It rebuilds the squad on every call from the
     * stored formation, draft cards and manager id, with the career card as the pro card.
     */
    public static TeamSquad getDraftSquad(MainActivity mainActivity) {
        StateService stateService = mainActivity.getStateService();
        AppManager appManager = mainActivity.getAppManager();
        StateServiceDraft stateServiceDraft = mainActivity.getAppManager().getStateManager().getStateServiceDraft();

        SquadBuilder squadBuilder = SquadBuilderFactory.createSquadFromCards(appManager.getFormationDao().get(stateServiceDraft.getDraftSquadFormation()),
                stateServiceDraft.getDraftSquad(), null, appManager.getCardService(),
                true, false, appManager.getCardService().getCareerCard(), stateServiceDraft.getDraftManagerId());
        squadBuilder.setForDraft(true);

        TeamSquad teamSquad = new TeamSquad();
        teamSquad.badgeId = stateService.getBadge();
        teamSquad.proCard = appManager.getCardService().getCareerCard();
        teamSquad.teamName = stateService.getDisplayPlayerName();
        // Falls back to the localized club name when the player has no display name.
        if (teamSquad.teamName == null) {
            teamSquad.teamName = mainActivity.getString(R.string.my_club);
        }
        teamSquad.squadBuilder = squadBuilder;
        // The kit comes from the player's saved custom kit, stored as two longs for parts and
        // colours.
        SerializedCustomKit serializedCustomKit = CustomKitHelper.getMyKitSerialized(mainActivity);
        teamSquad.kitId = serializedCustomKit.firstLong;
        teamSquad.kitCdId = serializedCustomKit.secondLong;
        return teamSquad;
    }

    @Override
    public boolean startBotMatch() {

        // A bot match pairs the draft squad with a random club team and is simulated locally, so
        // this path always returns true.
        TeamSquad userTeamSquad = getDraftSquad(mainActivity);
        TeamSquad botTeamSquad = getRandomSquad();

        DraftSimulationService.simulateBotMatch(mainActivity, userTeamSquad, botTeamSquad);

        return true;
    }

    private TeamSquad getRandomSquad() {
        // Picks a random club team from the full card list and the formation map, using the
        // activity's shared random source.
        SquadBuilder bestSquad = ClubSquadFinder.getRandomTeam(appManager.getCardService(), appManager.getCardDao().getList(),
                appManager.getFormationDao().getFormationMap(),
                false, mainActivity.rand);

        bestSquad.setForDraft(true);
        TeamSquad teamSquad = new TeamSquad();
        // The bot's badge is the club of the card in slot 0, and the team name is that club's
        // short name.
        teamSquad.badgeId = bestSquad.getCardAt(0).getClubId();
        teamSquad.proCard = null;

        teamSquad.teamName = appManager.getClubDao().findById(teamSquad.badgeId).shortName;
        teamSquad.squadBuilder = bestSquad;
        // Bots get the empty custom kit, converted into the same two-long form the user kit uses.
        CustomKit emptyCustomKit = CustomKitHelper.getEmptyCustomKit();
        teamSquad.kitId = emptyCustomKit.kitPartsToLong();
        teamSquad.kitCdId = emptyCustomKit.kitColorsToLong();
        return teamSquad;
    }

    @Override
    public void claimReward(Button rewardButton) {
        // The button is disabled first so a second tap cannot insert the packs again while the
        // rewards are being granted.
        rewardButton.setEnabled(false);
        int wins = stateServiceDraft.getWins();
        boolean isBotDraft = stateServiceDraft.getBotDraft();
        Log.i("smok", "Wins: " + wins);
        // The generator must return at least three packs; get(2) throws IndexOutOfBoundsException
        // on a shorter list.
        List<PackReward> packRewards = PrizeGenerator.getDraftPrizesPacks(wins, isBotDraft);
        PackReward pack1 = packRewards.get(0);
        PackReward pack2 = packRewards.get(1);
        PackReward pack3 = packRewards.get(2);
        PackRewardItem reward1 = new PackRewardItem(pack1);
        PackRewardItem reward2 = new PackRewardItem(pack2);
        PackRewardItem reward3 = new PackRewardItem(pack3);

        // Packs are saved before the state change and navigation, so they are owned even if the
        // reward screen is closed at once.
        appManager.getMyPacksDao().insertCase(pack1);
        appManager.getMyPacksDao().insertCase(pack2);
        appManager.getMyPacksDao().insertCase(pack3);
        // 4 = draft finished
        stateServiceDraft.setDraftState(4);

        mainActivity.gotoPresenter(new ShowRewardPresenter(mainActivity,
                Arrays.<RewardItem>asList(reward1, reward2, reward3),
                ShowRewardPresenter.RewardSource.DRAFT));
        rewardButton.setVisibility(View.GONE);
    }

    /**
     * Sends wins, overall, user id and ticket, plus a deterministic hash of the ticket under "cs",
     * to the takeDraftReward function. Only pack1 and pack2 are stored locally; the third reward
     * item is shown as passed in.
     */
    private void finishDraftCloudFunction(int overall, int wins, String ticket, String userId,
                                          PackReward pack1, PackReward pack2,
                                          RewardItem reward, Button rewardButton) {

        rewardButton.setText(R.string.waiting);
        Map<String, Object> data = new HashMap<>();
        data.put("wn", wins);
        data.put("uid", userId);
        data.put("ticket", ticket);
        data.put("overall", overall);
        data.put("cs", StringUtils.deterministicHashCode(ticket));

        CloudFunctionExecutor cloudFunctionExecutor = new CloudFunctionExecutor();

        Task<Map<String, Object>> task = cloudFunctionExecutor.callFunctionForResult("takeDraftReward", data);

        // Registering with the activity ties the listener to the activity's lifecycle, so it is
        // removed when the activity stops.
        task.addOnCompleteListener(mainActivity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(Task<Map<String, Object>> task) {
                if (task.isSuccessful()) {
                    Map<String, Object> result = task.getResult();

                    // The reply must hold an Integer under "coins"; a missing or differently typed
                    // value throws here. The value is only logged.
                    int coins = (Integer) result.get("coins");
                    Log.i("smok", "cloud function: " + coins);
                    appManager.getMyPacksDao().insertCase(pack1);
                    appManager.getMyPacksDao().insertCase(pack2);
                    stateServiceDraft.setDraftState(4);

                    mainActivity.gotoPresenter(new ShowRewardPresenter(mainActivity,
                            Arrays.<RewardItem>asList(
                                    new PackRewardItem(pack1),
                                    new PackRewardItem(pack2),
                                    reward),
                            ShowRewardPresenter.RewardSource.DRAFT));
                    rewardButton.setVisibility(View.GONE);
                } else {
                    // On failure only a toast appears: no packs are stored and the draft state is
                    // unchanged.
                    Log.i("smok", "cloud function:problem with request");
                    ToastDialog.makeText(mainActivity, "Problem with request", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getDraftState() {
        // This getter and the ones below read straight through to the shared draft state and cache
        // nothing.
        return stateServiceDraft.getDraftState();
    }

    @Override
    public List<Integer> getDraftMyGoals() {
        return stateServiceDraft.getDraftMyGoals();
    }

    @Override
    public List<Integer> getDraftOpponentGoals() {
        return stateServiceDraft.getDraftOpponentGoals();
    }

    @Override
    public boolean isBotDraft() {
        return stateServiceDraft.getBotDraft();
    }
}
