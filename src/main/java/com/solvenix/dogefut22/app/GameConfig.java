/*
 * Compile-time constants shared across the app: names of two card-check functions, the coins
 * label, and switches for ads, interstitials, greeting on start, showing true names, reading
 * damaged PNGs and YouTube. It also holds a pair of card ID bounds, a players hash value, a file
 * provider authority, and base URLs for backend APIs and a realtime database.
 */
package com.solvenix.dogefut22.app;

public class GameConfig {
	public static final String CHECK_FUNCTION_TEST = "checkForCardsTest2";

	public static final String CHECK_FUNCTION = "checkForCards";

	public static final String COINS_NAME = "Coins";

	public static final boolean FORCE_SHOW_TRUE_NAME = true;

	public static final boolean SHOW_INTERSTITIAL_ADS = true;

	public static final boolean SAY_HI_ON_START = true;
	public static final boolean PACK_OPENER_APP = true;

	public static final int FIRST_LATEST_CARD_ID = 599042;

	public static final int LAST_LATEST_CARD_ID = 3000000;

	public static final int PLAYERS_HASH = 170675993;

	public static final String APP_FILE_PROVIDER = "com.smoqgames.packopen21.fileprovider";

	public static final boolean READ_DAMAGED_PNG = true;

	public static final boolean SHOW_YOU_TUBE = false;

	public static final boolean ADS_ENABLED = true;

	public static final String APPSPOT_LINK = "https://backend-one.example/_ah/api/";

    public static final String APPSPOT_LINK_FIREBASE_DRAFT_MASTER = "https://backend-two.example/_ah/api/";

	public static final String REALTIME_DATABASE_TOURNAMENTS_LINK = "https://realtime-db.example/";

	public static final String APPSPOT_LINK_FIREBASE_CHAMPIONS = "https://backend-three.example/_ah/api/";



}
