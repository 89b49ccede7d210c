/*
 * Callback used by the squad search to report progress counts and to write log lines.
 */
package com.solvenix.dogefut22.conceptsquad;

public interface SquadFinderLogger {
    boolean publishProgress(int filtered, int allLength, int filteredLength);
    void log(String log);
}
