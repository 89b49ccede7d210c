/*
 * Data for one statistics row. The four-argument constructor sets big, so GameStatAdapter appends
 * the percent; the three-argument one leaves big false.
 */
package com.solvenix.dogefut22.app;

public class GameStat {

	int mainTextId;
	String howManyText;
	int percent;
	int resId;
	boolean big;

	public GameStat(int mainTextId, String howManyText, int percent, int resId) {
		this.mainTextId = mainTextId;
		this.howManyText = howManyText;
		this.percent = percent;
		this.resId = resId;
		big = true;
	}

	public GameStat(int mainTextId, String howManyText, int resId) {
		this.mainTextId = mainTextId;
		this.howManyText = howManyText;
		this.percent = percent;
		this.resId = resId;
		big = false;
	}
}
