package com.solvenix.market.myApi.model;

/**
 * Model definition for DailyRewardResult.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the myApi.
 * </p>
 */
public final class DailyRewardResult extends com.google.api.client.json.GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer day;

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getDay() {
        // Null when the JSON has no day, so check it before unboxing to int.
        return day;
    }

    /**
     * @param day day or {@code null} for none
     */
    public DailyRewardResult setDay(java.lang.Integer day) {
        this.day = day;
        return this;
    }

    @Override
    public DailyRewardResult set(String fieldName, Object value) {
        // set("day", 3) fills the day field. Any other name is kept as an unknown key.
        return (DailyRewardResult) super.set(fieldName, value);
    }

    @Override
    public DailyRewardResult clone() {
        return (DailyRewardResult) super.clone();
    }

}
