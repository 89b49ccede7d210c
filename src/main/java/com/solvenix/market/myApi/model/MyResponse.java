package com.solvenix.market.myApi.model;

/**
 * Model definition for MyResponse.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the myApi.
 * </p>
 */
public final class MyResponse extends com.google.api.client.json.GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean nam;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Boolean pic;

    /**
     * @param nam nam or {@code null} for none
     */
    public MyResponse setNam(java.lang.Boolean nam) {
        // Serialised under the JSON name nam. Null leaves it out of the output.
        this.nam = nam;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Boolean getPic() {
        // Null when the JSON has no pic, so check it before unboxing.
        return pic;
    }

    /**
     * @param pic pic or {@code null} for none
     */
    public MyResponse setPic(java.lang.Boolean pic) {
        this.pic = pic;
        return this;
    }

    @Override
    public MyResponse set(String fieldName, Object value) {
        // The names "nam" and "pic" fill their fields. Other names are kept as unknown keys.
        return (MyResponse) super.set(fieldName, value);
    }

    @Override
    public MyResponse clone() {
        // clone keeps the runtime type, so the cast cannot fail.
        return (MyResponse) super.clone();
    }

}
