/*
 * Declares the callbacks a pack view needs: the case and card to show, true-name checks, finish
 * and back.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Card;

public interface PackOpenNewInterface {

    Card getCardToShow();

    Pack getCase();

    void onFinish();

    boolean hasTrueName(int trueNameId);

    void onClickGoBack();

}
