package com.solvenix.dogefut22.dbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed draft challenges of each DBC level: 10 per level, one level for each entry of
 * DBCLevelManager.getGameLevels(). The list index is the challenge number stored on completion,
 * so the order must never change.
 */
public class DBCLevelDraftDao {

    private static final int DRAFTS_ON_LEVEL = 10;

    /**
     * One name and one formation per draft position, so every level reuses the same ten.
     */
    private static final int[] NAMES = {R.string.dbc_draft_1, R.string.dbc_draft_2, R.string.dbc_draft_3,
            R.string.dbc_draft_4, R.string.dbc_draft_5, R.string.dbc_draft_6, R.string.dbc_draft_7,
            R.string.dbc_draft_8, R.string.dbc_draft_9, R.string.dbc_draft_10};

    private static final String[] FORMATIONS = {"4-4-2", "4-3-3", "4-2-3-1", "3-5-2", "4-1-2-1-2",
            "5-3-2", "4-5-1", "3-4-3", "4-3-2-1", "4-4-1-1"};

    /**
     * Fourteen entries; each draft takes five in a row, wrapping at the end.
     */
    private static final int[] MANAGERS = {1, 7, 13, 21, 5, 11, 27, 16, 4, 28, 25, 23, 15, 10};

    /**
     * Card ids the drafts are filled from; each draft takes 120 of them in a row, starting at its
     * own offset.
     */
    private static final int[] CARDS = {
            200135, 200186, 200208, 200215, 200216, 200218, 200232, 200239, 200240, 200251, 200255, 200268,
            200370, 219203, 230001, 230007, 500501, 500514, 500515, 500529, 520023, 520126, 520127, 520129,
            520131, 520223, 520225, 520226, 520231, 520232, 520233, 520237, 520238, 520321, 520324, 520398,
            520399, 520404, 520407, 520413, 520511, 520516, 520533, 520624, 520723, 520724, 520725, 520727,
            520811, 520812, 520813, 520814, 521011, 521012, 521013, 521014, 521019, 521020, 521021, 521022,
            521023, 522023, 522030, 522031, 522032, 522033, 522034, 522035, 522036, 522111, 522112, 522137,
            522138, 522234, 522235, 522236, 525005, 525104, 525127, 527150, 527151, 527153, 527154, 527155,
            529001, 529002, 530021, 530022, 530023, 530024, 530102, 531024, 531025, 531026, 531027, 540024,
            540025, 540026, 540027, 540028, 541100, 541101, 550020, 550134, 550137, 550138, 550141, 550144,
            550149, 550151, 550154, 550174, 550221, 550222, 550226, 550227, 550228, 551031, 551032, 552000,
            552001, 552002, 552003, 552004, 552005, 552111, 552112, 552113, 552115, 556300, 556301, 556302,
            556303, 556304, 556305, 556418, 560323, 560324, 560325, 560326, 560327, 560328, 560329, 564000,
            564001, 564002, 564003, 564004, 564005, 572015, 572016, 594191, 594192, 594193, 594194, 594195,
            594196, 595020, 599026, 599044, 599047, 599048, 599049, 599050, 599051, 599052, 599060
    };

    /**
     * The level is 0-based and must not be negative, because a negative level gives negative
     * modulo indexes.
     */
    public static List<DraftChallenge> getDrafts(int level) {
        List<DraftChallenge> drafts = new ArrayList<>();
        for (int i = 0; i < DRAFTS_ON_LEVEL; i++) {
            // This is the 0-based draft number across all levels: level 2, draft 3 is 23, and it
            // is stored as challenge 24.
            int number = level * DRAFTS_ON_LEVEL + i;
            // Coins grow with the level: 5000 at level 0, 10000 at level 2.
            drafts.add(new DraftChallenge(new CoinsRewardItem(5000 + level * 2500, CoinsSource.DRAFT_CHALLENGES),
                    NAMES[i], FORMATIONS[i], number + 1, 90 + level * 8 + i, getPlayers(number)));
        }
        return drafts;
    }

    /**
     * The flat layout read by DraftChallengeDraftPresenter.getOneDraftFromArray: 5 managers, 5
     * captains, then 23 rows of 5 cards.
     */
    private static int[] getPlayers(int number) {
        // 125 = 5 managers + 5 captains + 23 rows of 5.
        int[] players = new int[125];
        for (int i = 0; i < 5; i++) {
            // Draft 0 gets managers 1, 7, 13, 21, 5; draft 1 shifts by one and gets 7, 13, 21, 5,
            // 11.
            players[i] = MANAGERS[(number + i) % MANAGERS.length];
        }
        for (int i = 5; i < players.length; i++) {
            // Captains and rows both come from CARDS, 120 ids in a row starting at number * 7.
            // Draft 0 uses CARDS[0] to CARDS[119] and draft 1 starts at CARDS[7]. CARDS holds more
            // than 120 ids, so no id repeats within one draft.
            players[i] = CARDS[(number * 7 + i - 5) % CARDS.length];
        }
        return players;
    }
}
