/*
 * Describes a code reward: the code, its task code, an SBC flag, an optional generated code, and
 * either a coin amount or a count of packs of one PackReward. The constructor used sets the reward
 * type, and getRewardDescription renders it. generatedCode stays null until set.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.cards.PackReward;

public class FutureCode {

    private String code;
    private PackReward packReward;
    private int amount;
    private String taskCode;
    private FutureCodeRewardType futureCodeRewardType;
    private String generatedCode;
    private boolean isForSBC;

    /**
     * Coin reward: amount is the number of coins and packReward is null.
     */
    public FutureCode(String code, String taskCode, boolean isForSBC, int amount) {
        this.code=code;
        futureCodeRewardType=FutureCodeRewardType.COINS;
        this.amount=amount;
        this.packReward=null;
        this.taskCode=taskCode;
        this.isForSBC=isForSBC;
    }

    /**
     * Pack reward: amount is the number of packs of packReward.
     */
    public FutureCode(String code, String taskCode, boolean isForSBC, int amount, PackReward packReward) {
        this.code=code;
        futureCodeRewardType=FutureCodeRewardType.PACK;
        this.packReward=packReward;
        this.amount=amount;
        this.taskCode=taskCode;
        this.isForSBC=isForSBC;
    }

    public FutureCodeRewardType getFutureCodeRewardType() {
        return futureCodeRewardType;
    }

    public void setFutureCodeRewardType(FutureCodeRewardType futureCodeRewardType) {
        this.futureCodeRewardType = futureCodeRewardType;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getGeneratedCode() {
        return generatedCode;
    }

    public void setGeneratedCode(String generatedCode) {
        this.generatedCode = generatedCode;
    }

    public boolean isForSBC() {
        return isForSBC;
    }



    public String getCode() {
        return code;
    }

    public PackReward getPackReward() {
        return packReward;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * For example "50000 COINS" or "2 x PLUS_83".
     */
    public String getRewardDescription() {
        // The pack branch calls packReward.name(), so it needs the packReward that only the
        // five-argument constructor supplies.
        return futureCodeRewardType == FutureCodeRewardType.COINS ? amount + " COINS" : amount + " x " + packReward.name();
    }
}
