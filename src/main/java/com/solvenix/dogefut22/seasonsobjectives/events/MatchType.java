/*
 * Game modes a match can be played in; checkers filter on these.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public enum MatchType {FRIENDLY, FUT_CHAMPIONS_ONLINE, FUT_CHAMPIONS_OFFLINE, DRAFT_OFFLINE, DRAFT_ONLINE, UCL_OFFLINE, UCL_ONLINE, TOURNAMENT, SEASON_BATTLES}
