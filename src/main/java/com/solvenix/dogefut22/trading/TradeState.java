/*
 * Lists six trade stages, from adding skins to a completed trade; TradeView.refreshStatues
 * receives the old and new stage.
 */
package com.solvenix.dogefut22.trading;

public enum TradeState {
    ADDING_SKINS,
    SKIN_SELECTION,
    PROPOSAL_SENT,
    ACCEPT_SENT,
    CONFIRM_SENT,
    TRADE_COMPLETE

}
