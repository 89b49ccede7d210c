/*
 * Supplies the fixed reward table for the 2048 screen and opens it as a Rewards2048Fragment. Entry
 * k, counting from 0, matches draw level k+1 in Game2048DrawService. The first four entries name
 * card types and the rest name the overall bands that service uses.
 */
package com.solvenix.dogefut22.game2048;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.CardType;

import java.util.ArrayList;
import java.util.List;

public class Rewards2048Presenter implements StackablePresenter, Rewards2048Fragment.ActivityInterface {

    @Override
    public Fragment createFragment() {
        return Rewards2048Fragment.newInstance(this);
    }

    @Override
    public List<Reward2048> get2048RewardsList() {
        // The list is built fresh on each call, so every caller gets its own copy.
        List<Reward2048> list = new ArrayList<>();
        list.add(new Reward2048(R.drawable.game_bronze_2, CardType.NONRARE_BRONZE));
        list.add(new Reward2048(R.drawable.game_bronze_rare_4, CardType.RARE_BRONZE));

        list.add(new Reward2048(R.drawable.game_silver_8, CardType.NONRARE_SILVER));
        list.add(new Reward2048(R.drawable.game_silver_rare_16, CardType.RARE_SILVER));

        // These bounds match the draw service bands; for example, 75-76 is the pool for tile 32.
        list.add(new Reward2048(R.drawable.game_silver_if_32, 75, 76));
        list.add(new Reward2048(R.drawable.game_gold_64, 77, 78));
        list.add(new Reward2048(R.drawable.game_gold_rare_128, 79, 80));
        list.add(new Reward2048(R.drawable.game_ucl_256, 81, 82));

        list.add(new Reward2048(R.drawable.game_gold_rare_if_512, 83, 84));
        list.add(new Reward2048(R.drawable.game_ucl_totg_1024, 85, 86));
        list.add(new Reward2048(R.drawable.game_icon_2048_mid, 87, 88));
        list.add(new Reward2048(R.drawable.game_icon_4096_prime, 89));
        list.add(new Reward2048(R.drawable.game_icon_8192_optimus_91, 90));
        // Both top tiles show 91 to 99 because cards rated 91 and above fill both of their pools.
        // The 99 is only a display bound.
        list.add(new Reward2048(R.drawable.game_icon_16384_optimus_92, 91, 99));
        list.add(new Reward2048(R.drawable.game_icon_32768, 91, 99));
        return list;
    }
}
