/*
 * Lists what a duel question can ask about and maps each type to its texts and to a comparable
 * value. The six stat types have separate outfield and goalkeeper labels. getAttributeOverall
 * gives the value a card is judged by. getQuestion builds the question sentence from the correct
 * card and uses goalkeeper wording when that card is a goalkeeper.
 */
package com.solvenix.dogefut22.duel;

import android.app.Activity;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.ActivityUtils;

public enum DuelQuestionType {
    PAC,  //speed
    SHO,  //shooting
    PAS,  //passing
    DRI,  //dribbling
    DEF,  //defending
    PHY,  //physic
    OVERALL, NAME, CLUB, NATION;

    /**
     * True only for NAME, CLUB and NATION; false for the six stats and OVERALL.
     */
    public boolean shouldShowAttributes() {
        return this == NAME || this == CLUB || this == NATION;
    }

    /**
     * Goalkeeper labels reuse the six outfield constants; for example PAC maps to div and SHO to
     * han. OVERALL, NAME, CLUB and NATION fall through to 0, so only the stat types should be
     * turned into a string; getQuestion calls this only for them.
     */
    public int getAttributeResId(boolean isGoalkeeper) {
        int resId = 0;
        if (isGoalkeeper) {
            switch (this) {
                case PAC:
                    resId = R.string.div;
                    break;
                case SHO:
                    resId = R.string.han;
                    break;
                case PHY:
                    resId = R.string.pos;
                    break;
                case DEF:
                    resId = R.string.spe;
                    break;
                case DRI:
                    resId = R.string.ref;
                    break;
                case PAS:
                    resId = R.string.kic;
                    break;
            }
        } else {
            switch (this) {
                case PAC:
                    resId = R.string.pac;
                    break;
                case SHO:
                    resId = R.string.sho;
                    break;
                case PHY:
                    resId = R.string.phy;
                    break;
                case DEF:
                    resId = R.string.def;
                    break;
                case DRI:
                    resId = R.string.dri;
                    break;
                case PAS:
                    resId = R.string.pas;
                    break;
            }
        }
        return resId;
    }

    /**
     * Stat types return the card's stat, NATION returns the nation id, and OVERALL falls to the
     * default and returns the overall rating. NAME and CLUB return String hash codes, which allow
     * an equality check but carry no order.
     */
    public int getAttributeOverall(Card card) {
            switch (this) {
                case PAC:
                    return card.getPac();

                case SHO:
                    return card.getSho();

                case PHY:
                    return card.getPhy();

                case DEF:
                    return card.getDef();

                case DRI:
                    return card.getDri();

                case PAS:
                    return card.getPas();

                case NAME:
                    return card.getShortName(true).hashCode();

                case CLUB:
                    return card.club.shortName.hashCode();
                case NATION:
                    return card.nationId;
                default :
                    return card.overall;
            }
    }


    /**
     * result starts empty and every constant sets it in both branches. The branches differ only
     * for the six stats, where a goalkeeper gets its own template and label; a goalkeeper with
     * PAC, for example, gets duel_question_div filled with the div label.
     */
    public String getQuestion(Activity activity, Card card) {
        String result = "";
        boolean goalkeeper = card.isGoalkeeper();
        if (goalkeeper) {
            switch (this) {
                case PAC:
                    result = activity.getString(R.string.duel_question_div, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case SHO:
                    result = activity.getString(R.string.duel_question_han, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case PHY:
                    result = activity.getString(R.string.duel_question_pos, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case DEF:
                    result = activity.getString(R.string.duel_question_spe, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case DRI:
                    result = activity.getString(R.string.duel_question_ref, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case PAS:
                    result = activity.getString(R.string.duel_question_kic, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case OVERALL:
                    result = activity.getString(R.string.duel_question_overall);
                    break;
                case NAME:
                    result = getNameQuestion(activity, card);
                    break;
                case CLUB:
                    result = getClubQuestion(activity, card);
                    break;
                case NATION:
                    result = getNationQuestion(activity, card);
                    break;
            }
        } else {
            switch (this) {
                case PAC:
                    result = activity.getString(R.string.duel_question_pac, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case SHO:
                    result = activity.getString(R.string.duel_question_sho, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case PHY:
                    result = activity.getString(R.string.duel_question_phy, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case DEF:
                    result = activity.getString(R.string.duel_question_def, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case DRI:
                    result = activity.getString(R.string.duel_question_dri, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case PAS:
                    result = activity.getString(R.string.duel_question_pas, activity.getString(getAttributeResId(goalkeeper)));
                    break;
                case OVERALL:
                    result = activity.getString(R.string.duel_question_overall);
                    break;
                case NAME:
                    result = getNameQuestion(activity, card);
                    break;
                case CLUB:
                    result = getClubQuestion(activity, card);
                    break;
                case NATION:
                    result = getNationQuestion(activity, card);
                    break;
            }
        }
        return result;
    }

    private String getNameQuestion(Activity activity, Card card) {
        // The short name is used, the same string that NAME hashes in getAttributeOverall.
        return activity.getString(R.string.duel_question_name, card.getShortName(true));
    }

    private String getClubQuestion(Activity activity, Card card) {
        // Uses the club's short name, the same string that CLUB hashes in getAttributeOverall.
        return activity.getString(R.string.duel_question_club, card.club.shortName);
    }

    private String getNationQuestion(Activity activity, Card card) {
        // The nation text comes from the string resource named by card.nation.name.
        ActivityUtils activityUtils = new ActivityUtils(activity);
        return activity.getString(R.string.duel_question_nation, activityUtils.getStringResourceByName(card.nation.name));
    }


}
