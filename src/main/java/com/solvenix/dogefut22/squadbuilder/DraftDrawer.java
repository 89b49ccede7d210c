/*
 * Supplies a draft's captain cards, per-slot card choices, captain positions and managers; draw()
 * generates them where needed.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public interface DraftDrawer {

    List<Card> getCapitans();
    List<Card> getDrawAtIndex(int index);

    int getCaptainIndex(int index);

    ManagersDao.SBManager getManager(int index);

    void draw();
}
