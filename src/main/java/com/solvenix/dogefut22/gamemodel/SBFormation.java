/*
 * A named formation with its positions and a list of position names.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.List;

public class SBFormation {
    public String name;
    public List<SBPosition> positions;
    public List<String> positionsNames;
}
