/*
 * Wraps four predictor cloud-function calls: fetch the squads, submit a squad vote, fetch a squad
 * leaderboard, and claim a reward. Each public method first checks the network and, when offline,
 * reports null to its listener at once. Otherwise it builds a request map starting with the
 * player's uid and calls the function, with the completion listener bound to the activity. A
 * successful response is unpacked into a result object; a failed task is reported as null, just
 * like being offline. The player id, display name and badge are read from StateService once in the
 * constructor, so later changes are not sent.
 */
package com.solvenix.dogefut22.predictor;

import android.app.Activity;
import android.util.Log;

import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.utils.MapToBeanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredictorCloudFunDao {
    private CloudFunctionExecutor cloudFunctionExecutor;
    private String uid;
    private String name;
    private Activity activity;
    private int badgeId;

    /**
     * Sent only with predictorGetAllVoting; the reply may then carry a wrongVersion key.
     */
    private static final int VERSION = 670;

    public PredictorCloudFunDao(Activity activity, StateService stateService) {
        this.activity = activity;
        uid = stateService.getPlayerId();
        name = stateService.getDisplayPlayerName();
        badgeId = stateService.getBadge();
        cloudFunctionExecutor = new CloudFunctionExecutor();
    }

    /**
     * The listener receives null both when offline and when the call fails, so callers cannot tell
     * the two apart.
     */
    public void getLeaderboard(long squadId, PredictorCloudFunDao.OnPostExecuteLeaderboardListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(this.activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            getLeaderboardResult(squadId, onPostExecuteListener);
        }
    }

    public void getPredictorSquads(PredictorCloudFunDao.OnPostExecuteListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(this.activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            getPredictorSquadsResult(onPostExecuteListener);
        }
    }

    public void sendSquad(long squadId, List<Integer> listCardIds, List<Integer> listPlayerIds, PredictorCloudFunDao.OnPostExecuteSquadListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(this.activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            getSendSquadResult(squadId, listCardIds, listPlayerIds, onPostExecuteListener);
        }
    }

    public void sendRewardTaken(long squadId, PredictorCloudFunDao.OnPostExecuteRewardListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(this.activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            getSendRewardTakenResult(squadId, onPostExecuteListener);
        }
    }

    private void getLeaderboardResult(final long squadId, final PredictorCloudFunDao.OnPostExecuteLeaderboardListener onPostExecuteListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("squadId", squadId);
        // With the Tasks API's activity-scoped addOnCompleteListener, the callback is dropped if
        // the activity stops before the call completes.
        cloudFunctionExecutor.callFunctionForResult("predictorGetLeaderboard", data).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                // A missing score key yields a null score, which is passed on unchanged.
                Integer score = (Integer) task.getResult().get("score");
                Log.i("smok", "Score: " + score);

                // Expects res to be a map with a leaderboard list. Each entry is mapped onto
                // PredictorLeaderboardItem fields.
                Map<String, Object> res = (Map<String, Object>) task.getResult().get("res");
                List<Map<String, Object>> result = (List<Map<String, Object>>) res.get("leaderboard");
                List<PredictorLeaderboardItem> predictorLeaderboardItems = new ArrayList<>();
                for (Map<String, Object> map : result) {
                    predictorLeaderboardItems.add(MapToBeanUtil.toBean(map, PredictorLeaderboardItem.class));
                }
                PredictorLeaderboard predictorLeaderboard = new PredictorLeaderboard();
                predictorLeaderboard.predictorLeaderboardItems = predictorLeaderboardItems;
                // The Boolean is unboxed into a primitive field, so the response must include
                // taken.
                predictorLeaderboard.rewardTaken = (Boolean) task.getResult().get("taken");
                predictorLeaderboard.score = score;
                onPostExecuteListener.onPostExecute(predictorLeaderboard);
            } else {
                onPostExecuteListener.onPostExecute(null);
            }
        });
    }

    private void getSendSquadResult(final long squadId, final List<Integer> listCardIds, final List<Integer> listPlayerIds, final PredictorCloudFunDao.OnPostExecuteSquadListener onPostExecuteListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("squadId", squadId);
        data.put("cardIds", listCardIds);
        data.put("playerIds", listPlayerIds);
        data.put("name", name);
        data.put("badgeId", badgeId);
        // The vote carries the squad, the chosen card and player ids, and the cached name and
        // badge alongside the uid.
        cloudFunctionExecutor.callFunctionForResult("predictorAddVote", data).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                Map<String, Object> result = task.getResult();
                // Casting the Object to int unboxes it as an Integer, so res must arrive as a
                // non-null integer.
                int squadVotes = (int) result.get("res");
                onPostExecuteListener.onPostExecute(squadVotes);
            } else {
                onPostExecuteListener.onPostExecute(null);
            }
        });
    }

    private void getSendRewardTakenResult(final long squadId, final PredictorCloudFunDao.OnPostExecuteRewardListener onPostExecuteListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("squadId", squadId);
        cloudFunctionExecutor.callFunctionForResult("predictorGetReward", data).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                Map<String, Object> result = task.getResult();
                // The reward result is passed on as received, including null if res is absent.
                Integer res = (Integer) result.get("res");
                onPostExecuteListener.onPostExecute(res);
            } else {
                onPostExecuteListener.onPostExecute(null);
            }
        });
    }

    private void getPredictorSquadsResult(final PredictorCloudFunDao.OnPostExecuteListener onPostExecuteListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("version", VERSION);
        Log.i("smok", "Version: " + data);
        cloudFunctionExecutor.callFunctionForResult("predictorGetAllVoting", data).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                // Only the presence of these keys matters; their values are ignored.
                boolean maintenance = task.getResult().containsKey("maintenance");
                boolean wrongVersion = task.getResult().containsKey("wrongVersion");

                PredictorSquadsResult result = new PredictorSquadsResult();
                // When either flag is set, squads and currentTime stay unset on the result.
                if (maintenance || wrongVersion) {
                    result.maintenance = maintenance;
                    result.wrongVersion = wrongVersion;
                } else {
                    // The value must come back as a Long; any other number type fails this cast.
                    long currentTime = (long) task.getResult().get("time");
                    List<Map<String, Object>> resultRes = (List<Map<String, Object>>) task.getResult().get("res");
                    List<PredictorSquad> squads = new ArrayList<>();
                    for (Map<String, Object> map : resultRes) {
                        squads.add(MapToBeanUtil.toBean(map, PredictorSquad.class));
                        Log.i("smok", "Map: " + map.toString());
                    }
                    result.squads = squads;
                    result.currentTime = currentTime;
                }
                onPostExecuteListener.onPostExecute(result);
            } else {
                onPostExecuteListener.onPostExecute(null);
            }
        });
    }

    /**
     * Each listener type gets a null argument when offline or when the call fails.
     */
    public interface OnPostExecuteListener {
        void onPostExecute(PredictorSquadsResult result);
    }

    public interface OnPostExecuteSquadListener {
        void onPostExecute(Integer result);
    }

    public interface OnPostExecuteLeaderboardListener {
        void onPostExecute(PredictorLeaderboard result);
    }

    public interface OnPostExecuteRewardListener {
        void onPostExecute(Integer result);
    }
}
