/*
 * Squad-list response: the squads, a current time, and two flags defaulting to false.
 */
package com.solvenix.dogefut22.predictor;

import java.util.List;

public class PredictorSquadsResult {
    public List<PredictorSquad> squads;
    public long currentTime;
    public boolean wrongVersion = false;
    public boolean maintenance = false;
}
