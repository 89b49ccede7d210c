/*
 * Models a sixteen-team single-elimination bracket for one room and the local user's place in it.
 * addPlayer places teams into fixed slots, where slots 2k and 2k+1 meet in match k. calcTournament
 * takes all fifteen scores, splits them by round into a ScoresHolder, and walks the rounds, moving
 * each winner to slot k of the next round and collecting the losers. currentRound starts from the
 * ActiveTournament status and is advanced by increaseCurrentRound; it picks the round that the
 * next-opponent and next-score queries read. calcTournament must therefore run before those
 * queries reach later rounds.
 */
package com.solvenix.dogefut22.tournaments;

import java.util.ArrayList;
import java.util.List;

public class Tournament {

    private List<ChampionPlayer> players;
    private List<ChampionPlayer> players2;
    private List<ChampionPlayer> players3;
    private List<ChampionPlayer> players4;
    private ArrayList<ChampionPlayer> firstRoundPlayers;
    private ArrayList<ChampionPlayer> quarterFinalPlayers;
    private ArrayList<ChampionPlayer> semiFinalPlayers;

    private String uid;
    private String roomKey;
    private ScoresHolder scoresHolder;
    private ChampionPlayer winner;
    private ChampionPlayer runnerUp;
    private ChampionPlayer myTeam;
    private int myTeamIndex;
    private int currentRound;
    private ActiveTournament activeTournament;

    /**
     * Status WATCHED1 maps to round 1, WATCHED2 to 2, WATCHED3 to 3 and FINISHED to 4; any other
     * status starts at 0. The slot list is prefilled with sixteen nulls so addPlayer can set any
     * index from 0 to 15.
     */
    public Tournament(ActiveTournament activeTournament, String uid, String roomKey) {
        this.activeTournament = activeTournament;
        this.uid = uid;
        this.roomKey = roomKey;

        switch (activeTournament.status) {
            case WATCHED1:
                this.currentRound = 1;
                break;
            case WATCHED2:
                this.currentRound = 2;
                break;
            case WATCHED3:
                this.currentRound = 3;
                break;
            case FINISHED:
                this.currentRound = 4;
                break;
            default:
                this.currentRound = 0;
                break;
        }

        this.players = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            this.players.add(null);
        }
    }

    /**
     * Marks the player as the user's own when its uid equals this tournament's uid; if several
     * players match, the last one added becomes myTeam.
     */
    public void addPlayer(int index, ChampionPlayer player) {
        this.players.set(index, player);
        player.myTeam = uid.equals(player.uid);
        if (player.myTeam) {
            this.myTeam = player;
        }
    }

    /**
     * Returns null in round 4, or when the user's team is not in that round's list.
     */
    public ChampionPlayer getNextOpponent() {
        if (currentRound == 0) {
            return findOpponentIn(players);
        } else if (currentRound == 1) {
            return findOpponentIn(players2);
        } else if (currentRound == 2) {
            return findOpponentIn(players3);
        } else if (currentRound == 3) {
            return findOpponentIn(players4);
        }
        return null;
    }

    public boolean isMyTeamFirstInNextMatch() {
        if (currentRound == 0) {
            return isMyTeamFirstInNextMatch(players);
        } else if (currentRound == 1) {
            return isMyTeamFirstInNextMatch(players2);
        } else if (currentRound == 2) {
            return isMyTeamFirstInNextMatch(players3);
        } else if (currentRound == 3) {
            return isMyTeamFirstInNextMatch(players4);
        }
        return false;
    }

    /**
     * In round 3 the final score is returned whether or not the user's team reached the final.
     */
    public Score getNextScore() {
        if (currentRound == 0) {
            return getNextScore(players, this.scoresHolder.scores);
        } else if (currentRound == 1) {
            return getNextScore(players2, this.scoresHolder.scores2);
        } else if (currentRound == 2) {
            return getNextScore(players3, this.scoresHolder.scores3);
        } else if (currentRound == 3) {
            return this.scoresHolder.finalScore;
        }
        return null;
    }

    /**
     * Dereferences every entry, so all slots must be filled before this runs.
     */
    private int getMyTeamIndex(List<ChampionPlayer> players) {
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).myTeam) {
                return i;
            }
        }
        return -1;
    }

    private Score getNextScore(List<ChampionPlayer> players, List<Score> scores) {
        int index = getMyTeamIndex(players);
        if (index == -1) {
            return null;
        }
        // Two slots share one match, so slot 5 reads scores[2].
        return scores.get(index / 2);
    }

    private boolean isMyTeamFirstInNextMatch(List<ChampionPlayer> players) {
        int index = getMyTeamIndex(players);
        if (index == -1) {
            return false;
        }
        return index % 2 == 0;
    }

    private ChampionPlayer findOpponentIn(List<ChampionPlayer> players) {
        int index = getMyTeamIndex(players);
        if (index == -1) {
            return null;
        }
        // Finds the partner slot in the same match: 4 pairs with 5, and 5 with 4.
        if (index % 2 == 0) {
            index++;
        } else {
            index--;
        }
        return players.get(index);
    }

    /**
     * Expects at least fifteen scores: 0 to 7 for the opening round, 8 to 11 for the second, 12 to
     * 13 for the third and 14 for the final. The round lists are subList views backed by the given
     * list, so later changes to that list show through. All sixteen slots must already be filled.
     */
    public void calcTournament(List<Score> scores) {
        this.scoresHolder = new ScoresHolder();
        this.scoresHolder.scores = scores.subList(0, 8);
        this.scoresHolder.scores2 = scores.subList(8, 12);
        this.scoresHolder.scores3 = scores.subList(12, 14);
        this.scoresHolder.finalScore = scores.get(14);
        players2 = new ArrayList<>();
        players3 = new ArrayList<>();
        players4 = new ArrayList<>();
        firstRoundPlayers = new ArrayList<>();
        quarterFinalPlayers = new ArrayList<>();
        semiFinalPlayers = new ArrayList<>();

        for (int x = 0; x < 8; x++) {
            int winnerIndex = this.scoresHolder.scores.get(x).getWinnerIndex();
            int second = getSecondIndex(winnerIndex);

            // Match x's winner comes from slot 2x plus its winner index and takes slot x in the
            // next round, so x 3 with index 1 moves players[7] into players2[3].
            ChampionPlayer championPlayer = players.get(x * 2 + winnerIndex);
            players2.add(championPlayer);
            ChampionPlayer secondPlayer = players.get(x * 2 + second);
            firstRoundPlayers.add(secondPlayer);
        }

        for (int x = 0; x < 4; x++) {
            int winnerIndex = this.scoresHolder.scores2.get(x).getWinnerIndex();
            int second = getSecondIndex(winnerIndex);

            ChampionPlayer championPlayer = players2.get(x * 2 + winnerIndex);
            players3.add(championPlayer);
            ChampionPlayer secondPlayer = players2.get(x * 2 + second);
            quarterFinalPlayers.add(secondPlayer);
        }

        for (int x = 0; x < 2; x++) {
            int winnerIndex = this.scoresHolder.scores3.get(x).getWinnerIndex();
            int second = getSecondIndex(winnerIndex);

            ChampionPlayer championPlayer = players3.get(x * 2 + winnerIndex);
            players4.add(championPlayer);
            ChampionPlayer secondPlayer = players3.get(x * 2 + second);
            semiFinalPlayers.add(secondPlayer);
        }

        int winnerIndex = scoresHolder.finalScore.getWinnerIndex();
        winner = players4.get(winnerIndex);
        int second = getSecondIndex(winnerIndex);
        runnerUp = players4.get(second);
    }

    public ChampionPlayer getMyTeam() {
        return this.myTeam;
    }

    public boolean isCompleted() {
        for (int x = 0; x < 16; x++) {
            if (players.get(x) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Valid only after calcTournament has set winner.
     */
    public boolean isOurTeamWinner() {
        return winner.myTeam;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public ChampionPlayer getFirstRoundPlayer(int pos) {
        return players.get(pos);
    }

    public ChampionPlayer getQuarterFinalPlayerAt(int pos) {
        return this.players2.get(pos);
    }

    public ChampionPlayer getSemiFinalPlayerAt(int pos) {
        return this.players3.get(pos);
    }

    public ChampionPlayer getFinalPlayerAt(int pos) {
        return this.players4.get(pos);
    }


    public ScoresHolder getScoresHolder() {
        return this.scoresHolder;
    }


    /**
     * Adding the hash codes makes the seed independent of the order of the two user ids, so both
     * sides compute the same value; the sum may wrap around the int range.
     */
    public int getSeed(String userId1, String userId2) {
        return roomKey.hashCode() + userId1.hashCode() + userId2.hashCode();
    }

    /**
     * If no opponent is found in the new round, currentRound is set to 4, after which both
     * next-match queries return nothing.
     */
    public void increaseCurrentRound() {
        this.currentRound++;
        if (getNextOpponent() == null) {
            this.currentRound = 4;
        }
    }

    public ActiveTournament getActiveTournament() {
        return activeTournament;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public ChampionPlayer getWinner() {
        return winner;
    }

    private int getSecondIndex(int winnerIndex) {
        return winnerIndex == 0 ? 1 : 0;
    }

    public ChampionPlayer getRunnerUp() {
        return runnerUp;
    }

    /**
     * These loser lists stay null until calcTournament runs.
     */
    public ArrayList<ChampionPlayer> getSemiFinalPlayers() {
        return semiFinalPlayers;
    }

    public ArrayList<ChampionPlayer> getFirstRoundPlayers() {
        return firstRoundPlayers;
    }

    public ArrayList<ChampionPlayer> getQuarterFinalPlayers() {
        return quarterFinalPlayers;
    }
}
