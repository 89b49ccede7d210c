/*
 * Holds a LogoEngine's answer letters, used choice slots, and blocked and hidden sets.
 */
package com.solvenix.dogefut22.logoquiz;

import java.util.List;
import java.util.Set;

public class LogoState {
    public List<String> answerLetters;
    public List<Integer> usedIndexes;
    public Set<Integer> blockedIndexes;
    public Set<Integer> hiddenIndexes;
}
