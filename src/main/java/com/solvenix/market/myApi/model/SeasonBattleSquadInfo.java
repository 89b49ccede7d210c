package com.solvenix.market.myApi.model;

/**
 * Model definition for SeasonBattleSquadInfo.
 * <p>
 * This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the myApi. The same object carries the player's own
 * squad to the server and the opponent's squad back.
 * </p>
 */
public final class SeasonBattleSquadInfo extends com.google.api.client.json.GenericJson {

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer badge;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.Integer division;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.String formation;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key @com.google.api.client.json.JsonString
    private java.lang.Long kitCdId;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key @com.google.api.client.json.JsonString
    private java.lang.Long kitId;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.String opponentName;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.util.List<java.lang.String> positions;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.util.List<java.lang.Integer> squad;

    /**
     * The value may be {@code null}.
     */
    @com.google.api.client.util.Key
    private java.lang.String uid;

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getBadge() {
        // badge and division are plain JSON numbers, unlike the two kit ids.
        return badge;
    }

    /**
     * @param badge badge or {@code null} for none
     */
    public SeasonBattleSquadInfo setBadge(java.lang.Integer badge) {
        this.badge = badge;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Integer getDivision() {
        return division;
    }

    /**
     * @param division division or {@code null} for none
     */
    public SeasonBattleSquadInfo setDivision(java.lang.Integer division) {
        this.division = division;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getFormation() {
        return formation;
    }

    /**
     * @param formation formation or {@code null} for none
     */
    public SeasonBattleSquadInfo setFormation(java.lang.String formation) {
        this.formation = formation;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Long getKitCdId() {
        // kitCdId carries @JsonString: the Long is written as a JSON string, so 12 goes out as
        // "12", and a quoted number is parsed back into a Long.
        return kitCdId;
    }

    /**
     * @param kitCdId kitCdId or {@code null} for none
     */
    public SeasonBattleSquadInfo setKitCdId(java.lang.Long kitCdId) {
        // Null leaves kitCdId out of the JSON. A value is written only in string form.
        this.kitCdId = kitCdId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.Long getKitId() {
        // Same string form as kitCdId: a kitId of 7 is sent as "7".
        return kitId;
    }

    /**
     * @param kitId kitId or {@code null} for none
     */
    public SeasonBattleSquadInfo setKitId(java.lang.Long kitId) {
        this.kitId = kitId;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.lang.String getOpponentName() {
        // Null when the JSON has no opponentName.
        return opponentName;
    }

    /**
     * @param opponentName opponentName or {@code null} for none
     */
    public SeasonBattleSquadInfo setOpponentName(java.lang.String opponentName) {
        this.opponentName = opponentName;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.util.List<java.lang.String> getPositions() {
        return positions;
    }

    /**
     * @param positions positions or {@code null} for none
     */
    public SeasonBattleSquadInfo setPositions(java.util.List<java.lang.String> positions) {
        // The list is kept, not copied, so changes made to it afterwards are in what is sent.
        this.positions = positions;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.util.List<java.lang.Integer> getSquad() {
        return squad;
    }

    /**
     * @param squad squad or {@code null} for none
     */
    public SeasonBattleSquadInfo setSquad(java.util.List<java.lang.Integer> squad) {
        // Kept by reference like positions. A null list leaves squad out of the JSON.
        this.squad = squad;
        return this;
    }

    /**
     * @param uid uid or {@code null} for none
     */
    public SeasonBattleSquadInfo setUid(java.lang.String uid) {
        // Written out under the name uid. Null leaves it out.
        this.uid = uid;
        return this;
    }

    @Override
    public SeasonBattleSquadInfo set(String fieldName, Object value) {
        // A name that matches a field, such as "squad", sets that field. Other names are kept as
        // unknown keys.
        return (SeasonBattleSquadInfo) super.set(fieldName, value);
    }

    @Override
    public SeasonBattleSquadInfo clone() {
        return (SeasonBattleSquadInfo) super.clone();
    }

}
