/*
 * Collects the merge cells and tile moves produced by one Board swipe.
 */
package com.solvenix.dogefut22.game2048.logic;

import java.util.List;

public class SwipeResult {
    public List<PopUpInfo> popUpList;
    public List<TranslationInfo> translationList;
}
