/*
 * Immutable pair of a layout id and a formation image id, set once in the constructor.
 */
package com.solvenix.dogefut22.gamemodel;

public class FormationInfo {
    private int layoutId;
    private int formationPngId;

    public FormationInfo(int layoutId, int formationPngId) {
        this.layoutId = layoutId;
        this.formationPngId = formationPngId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getFormationPngId() {
        return formationPngId;
    }
}
