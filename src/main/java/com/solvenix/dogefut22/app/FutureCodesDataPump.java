/*
 * Builds the fixed list of codes in memory on each call; the context argument is not read. Entries
 * built with a PackReward grant that many packs, and the others grant amount coins, for example
 * 50000 for "BBB".
 */
package com.solvenix.dogefut22.app;

import android.content.Context;

import com.solvenix.dogefut22.cards.PackReward;

import java.util.ArrayList;
import java.util.List;

public class FutureCodesDataPump {
    public static List<FutureCode> getData(Context context) {
        List<FutureCode> code = new ArrayList<FutureCode>();

        code.add(new FutureCode("PAK", "swap_zidane", true, 1, PackReward.PLUS_84));

        code.add(new FutureCode("AAA", "eusebio", true, 1, PackReward.OTW));

        code.add(new FutureCode("BBB", "garrincha", true, 50000));


        code.add(new FutureCode("IAG", "iago", false, 2, PackReward.PLUS_83));
        code.add(new FutureCode("JAM", "jamesshape", false, 25000));

        code.add(new FutureCode("CCC", "puskas_moments", true, 1, PackReward.PLUS_84));
        code.add(new FutureCode("DDD", "gullit_moments", true, 1, PackReward.PLUS_84));

        return code;
    }
}
