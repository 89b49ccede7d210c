package com.solvenix.market.myApi.model;

/**
 * Model definition for BoolResult.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the myApi.
 * </p>
 */
public final class BoolResult extends com.google.api.client.json.GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean res;

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getRes() {
        // Null when the JSON has no res, so unboxing it directly would throw.
        return res;
    }

    /**
     * @param res res or {@code null} for none
     */
    public BoolResult setRes(java.lang.Boolean res) {
        this.res = res;
        return this;
    }

    @Override
    public BoolResult set(String fieldName, Object value) {
        // A name other than "res" is kept as an unknown key, not dropped.
        return (BoolResult) super.set(fieldName, value);
    }

    @Override
    public BoolResult clone() {
        return (BoolResult) super.clone();
    }

}
