/*
 * Client for the server-side market functions, called through CloudFunctionExecutor. Each public
 * method first checks two things: with no player id it shows a not-logged-in toast and the connect
 * dialog, and with no network it does not call out; in both cases it calls back with null at once.
 * Otherwise a private get*Result method builds the argument map, calls the named function, and on
 * completion turns the response into beans or numbers for the callback, passing null on failure.
 * Completion listeners are bound to the activity, so they are dropped once it stops. The player id
 * is read once in the constructor, so a login made later is not seen by this instance.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.market.model.BuyItemResult;
import com.solvenix.dogefut22.market.model.FinalizeSellResult;
import com.solvenix.dogefut22.market.model.MySaleItem;
import com.solvenix.dogefut22.utils.MapToBeanUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketCloudFunDao {

    private Activity activity;
    private String uid;
    private String userName;
    private CloudFunctionExecutor cloudFunctionExecutor;

    public MarketCloudFunDao(Activity activity, StateService stateService) {
        this.activity = activity;
        // A null id means no signed-in player; every public method checks it before any remote
        // call.
        this.uid = stateService.getPlayerId();
        this.userName = stateService.getDisplayPlayerName();
        this.cloudFunctionExecutor = new CloudFunctionExecutor();
    }

    private void mustBeLogged() {
        // The casts require the activity given to the constructor to be a MainActivity.
        ToastDialog.makeText((MainActivity) activity, R.string.not_logged, Toast.LENGTH_LONG).show();
        ((MainActivity) activity).showGooglePlayConnectDialog();
    }

    /**
     * The map holds item id to the player's minimum price. The callback's boolean is true only
     * when no player is signed in, which lets callers tell that apart from a network or server
     * failure.
     */
    public void getPrices(Map<Integer, Integer> prices, OnCheckPricesCallback onCheckPricesCallback) {
        if (uid == null) {
            mustBeLogged();
            // Reports "not logged in" with a null result so the caller can stop waiting.
            onCheckPricesCallback.onPostExecute(null, true);
            return;
        }

        if (!MarketService.isNetworkAvailable(activity)) {
            onCheckPricesCallback.onPostExecute(null, false);
            return;
        }

        getPricesResult(prices, onCheckPricesCallback);
    }


    /**
     * Loads the player's own sale listings; any failure, including not being signed in, gives a
     * null collection.
     */
    public void getPlayersItems(OnItemOnSaleResultListener onItemOnSaleResultListener) {
        if (uid == null) {
            mustBeLogged();
            onItemOnSaleResultListener.onPostExecute(null);
            return;
        }

        if (!MarketService.isNetworkAvailable(activity)) {
            onItemOnSaleResultListener.onPostExecute(null);
            return;
        }

        getPlayerItemsResult(onItemOnSaleResultListener);
    }

    /**
     * minimumPrice is a floor: a best price from the server below it is raised to it.
     */
    public void getBestPrice(int minimumPrice, int id, OnPostBestPriceExecuteListener onPostBestPriceExecuteListener) {
        if (uid == null) {
            mustBeLogged();
            onPostBestPriceExecuteListener.onPostExecute(null, true);
            return;
        }

        if (!MarketService.isNetworkAvailable(activity)) {
            onPostBestPriceExecuteListener.onPostExecute(null, false);
            return;
        }

        getBestPriceResult(minimumPrice, id, onPostBestPriceExecuteListener);
    }

    /**
     * The status argument is sent to the server as the "price" field; the coin breakdown in
     * userCoinsInfo goes with the request.
     */
    public void buyCard(int status, int itemId, OnPostBuyExecuteCallback onPostBuyExecuteCallback, UserCoinsInfo userCoinsInfo) {
        if (uid == null) {
            mustBeLogged();
            onPostBuyExecuteCallback.onPostExecute(null);
            return;
        }

        if (!MarketService.isNetworkAvailable(activity)) {
            onPostBuyExecuteCallback.onPostExecute(null);
            return;
        }

        getBuyItemResult(status, itemId, onPostBuyExecuteCallback, userCoinsInfo);
    }

    /**
     * The server result is a single integer, passed on unchanged; null means no call was made or
     * the call failed.
     */
    public void putOnSale(int itemId, int status, String guid, OnPostExecuteListener onPostExecuteListener) {
        if (uid == null) {
            mustBeLogged();
            onPostExecuteListener.onPostExecute(null);
            return;
        }

        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
            return;
        }

        getPutOnSaleResult(itemId, status, guid, onPostExecuteListener);
    }

    /**
     * Completes a sale identified by its listing guid and hands back the server's result as a
     * FinalizeSellResult.
     */
    public void finalizeSale(String guid, OnPostFinalizeSellListener onFinalizeSellListener) {
        if (uid == null) {
            mustBeLogged();
            onFinalizeSellListener.onPostExecute(null);
            return;
        }

        if (!MarketService.isNetworkAvailable(activity)) {
            onFinalizeSellListener.onPostExecute(null);
            return;
        }

        getFinalizeSellResult(guid, onFinalizeSellListener);
    }

    private void getPricesResult(Map<Integer, Integer> prices, OnCheckPricesCallback onCheckPricesCallback) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        List<Integer> itemIds = new ArrayList<>();
        List<Integer> myItemValues = new ArrayList<>();
        // Both lists are filled in the same entry order, so index i in itemIds and myItemValues
        // refers to the same item.
        for (Map.Entry<Integer, Integer> entry : prices.entrySet()) {
            itemIds.add(entry.getKey());
            myItemValues.add(entry.getValue());
        }
        data.put("cardIds", itemIds);
        data.put("uid", uid);
        Task<Map<String, Object>> mFunctions =
                cloudFunctionExecutor.callFunctionForResult("checkPrices", data);
        mFunctions
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {
                        if (task.isSuccessful()) {
                            Map<String, Object> dataMp = task.getResult();
                            // The returned prices are read by position, so the server must answer
                            // in the same order as the cardIds it was sent.
                            List<Integer> evalPrices = (List<Integer>) dataMp.get("data");
                            Map<Integer, Integer> finalPrices = new HashMap<>();
                            for (int i = 0; i < itemIds.size(); i++) {
                                Integer price = evalPrices.get(i);

                                // A price of null or 0 means no price; only real prices are
                                // checked against the floor.
                                if (price != null && price != 0) {
                                    int minimumPrice = myItemValues.get(i);
                                    // A server price below the player's minimum is raised to it:
                                    // with a minimum of 500, 300 becomes 500 and 800 stays.
                                    if (price < minimumPrice) {
                                        Log.i("smok", "Price below qs (get prices): " + price);
                                        price = minimumPrice;
                                    }
                                }

                                // No price is stored as null, so callers see absence rather than
                                // 0.
                                finalPrices.put(itemIds.get(i), (price != null && price != 0) ? price : null);
                            }
                            onCheckPricesCallback.onPostExecute(finalPrices, false);
                        } else {
                            onCheckPricesCallback.onPostExecute(null, false);
                        }
                    }
                });
    }

    private void getBestPriceResult(int minimumPrice, int id, OnPostBestPriceExecuteListener onPostBestPriceExecuteListener) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", id);
        Task<Integer> mFunctions =
                cloudFunctionExecutor.callFunctionIntResult("findBestPrice", data);
        mFunctions
                .addOnCompleteListener(activity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(@NonNull Task<Integer> task) {
                        if (task.isSuccessful()) {
                            Integer findPriceResult = task.getResult();

                            // Unlike getPricesResult, a 0 here is passed on as 0, not turned into
                            // null.
                            if (findPriceResult != null && findPriceResult != 0) {
                                // With a minimum of 200, a found price of 150 becomes 200.
                                if (findPriceResult < minimumPrice) {
                                    Log.i("smok", "Price below qs (find best price)" + findPriceResult);
                                    findPriceResult = minimumPrice;
                                }
                            }

                            onPostBestPriceExecuteListener.onPostExecute(findPriceResult, false);
                        } else {
                            // Logs the task's exception before reporting a null price.
                            Log.e("smok", "Exception: " + task.getException().toString());
                            onPostBestPriceExecuteListener.onPostExecute(null, false);
                        }
                    }
                });
    }

    private void getPlayerItemsResult(OnItemOnSaleResultListener onItemOnSaleResultListener) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        Task<Map<String, Object>> mFunctions =
                cloudFunctionExecutor.callFunctionForResult("findPlayerItems", data);
        mFunctions
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {
                        if (task.isSuccessful()) {
                            Map<String, Object> dataMp = task.getResult();
                            // Each entry of the "data" list is one listing as a field map, turned
                            // into a MySaleItem by MapToBeanUtil.
                            List<Map<String, Object>> evalPrices = (List<Map<String, Object>>) dataMp.get("data");
                            List<MySaleItem> mySaleItems = new ArrayList<>();
                            for (Map<String, Object> itemData : evalPrices) {
                                mySaleItems.add(MapToBeanUtil.toBean(itemData, MySaleItem.class));
                            }
                            // A successful call always gives a list, which may be empty; null only
                            // signals failure.
                            onItemOnSaleResultListener.onPostExecute(mySaleItems);
                        } else {
                            onItemOnSaleResultListener.onPostExecute(null);
                        }
                    }
                });
    }

    private void getBuyItemResult(int status, int itemId, OnPostBuyExecuteCallback onPostExecuteListener, UserCoinsInfo userCoinsInfo) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("price", status);
        data.put("uid", uid);
        // The player's coin total and its breakdown by source travel with the buy request so the
        // server receives them together with the purchase.
        data.put("coins", userCoinsInfo.coins);
        data.put("bestOverall", userCoinsInfo.bestOverall);
        data.put("howManyWithBestOverall", userCoinsInfo.howManyWithBestOverall);
        data.put("fromCodesCoins", userCoinsInfo.fromCodesCoins);
        data.put("quickSellCoins", userCoinsInfo.quickSellCoins);
        data.put("socialRewardCoins", userCoinsInfo.socialRewardCoins);
        data.put("seasonsCoins", userCoinsInfo.seasonsCoins);
        data.put("draftChallengesCoins", userCoinsInfo.draftChallengesCoins);
        data.put("smoqGamesRewardCoins", userCoinsInfo.smoqGamesRewardCoins);
        data.put("marketSellCoins", userCoinsInfo.marketSellCoins);
        data.put("achievementCoins", userCoinsInfo.achievementCoins);
        data.put("dailyRewardCoins", userCoinsInfo.dailyRewardCoins);
        data.put("draftMasterCoins", userCoinsInfo.draftMasterCoins);
        data.put("packBuyCoins", userCoinsInfo.packBuyCoins);
        data.put("marketBuyCoins", userCoinsInfo.marketBuyCoins);
        data.put("diff", userCoinsInfo.diff);
        Task<Map<String, Object>> mFunctions =
                cloudFunctionExecutor.callFunctionForResult("buyItem", data);
        mFunctions
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {
                        if (task.isSuccessful()) {
                            Map<String, Object> dataMp = task.getResult();
                            // The whole response map is turned into a BuyItemResult bean.
                            BuyItemResult buyItemResult = MapToBeanUtil.toBean(dataMp, BuyItemResult.class);

                            onPostExecuteListener.onPostExecute(buyItemResult);
                        } else {
                            onPostExecuteListener.onPostExecute(null);
                        }
                    }
                });
    }

    /**
     * removeFromItem is sent as the server's forceRemove flag.
     */
    public void removeFromSale(String guid, boolean removeFromItem, OnPostExecuteListener onPostTakeFromSaleExecuteListener) {
        if (uid == null) {
            mustBeLogged();
            onPostTakeFromSaleExecuteListener.onPostExecute(null);
            return;
        }

        if (!MarketService.isNetworkAvailable(activity)) {
            onPostTakeFromSaleExecuteListener.onPostExecute(null);
            return;
        }

        getRemoveFromSaleResult(guid, removeFromItem, onPostTakeFromSaleExecuteListener);
    }

    private void getRemoveFromSaleResult(String guid, boolean removeFromItem, OnPostExecuteListener onPostExecuteListener) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("itemGuid", guid);
        data.put("forceRemove", removeFromItem);
        data.put("uid", uid);
        Task<Integer> mFunctions =
                cloudFunctionExecutor.callFunctionIntResult("takeFromSale", data);
        mFunctions
                .addOnCompleteListener(activity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(@NonNull Task<Integer> task) {
                        if (task.isSuccessful()) {
                            Integer result = task.getResult();
                            onPostExecuteListener.onPostExecute(result);
                        } else {
                            Log.e("smok", "Exception: " + task.getException().toString());
                            onPostExecuteListener.onPostExecute(null);
                        }
                    }
                });
    }

    private void getPutOnSaleResult(int itemId, int status, String guid, OnPostExecuteListener onPostExecuteListener) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("itemId", itemId);
        data.put("price", status);
        data.put("itemGuid", guid);
        data.put("uid", uid);
        // The transaction number comes from the listing guid and the player id; the guard in
        // putOnSale ensures the id is not null here.
        data.put("transactionNumber", computeTransactionNumber(guid));
        Task<Integer> mFunctions =
                cloudFunctionExecutor.callFunctionIntResult("putOnSale2", data);
        mFunctions
                .addOnCompleteListener(activity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(@NonNull Task<Integer> task) {
                        if (task.isSuccessful()) {
                            Integer result = task.getResult();
                            onPostExecuteListener.onPostExecute(result);
                        } else {
                            Log.e("smok", "Exception: " + task.getException().toString());
                            onPostExecuteListener.onPostExecute(null);
                        }
                    }
                });
    }

    // Derives a number from the player id and item guid hashes; the gcd steps do not change the result.
    private int computeTransactionNumber(String suid) {
        // Shadows the field so the hash calls below use the same id.
        String uid = this.uid;
        int q = getMixedHash(uid);
        int r = getMixedHash(suid);
        int m = stringHash(suid + uid);
        int q1 = stringHash(uid + suid);
        int q2 = stringHash(suid + uid.toUpperCase());
        int q3 = stringHash(uid.toLowerCase() + suid);

        // getMixedHash ends with toNonNegative, so q is negative only when it equals
        // Integer.MIN_VALUE, whose negation overflows back to itself.
        if (q < 0) {
            int shift = 0;
            // Common factors of 2 are shifted out of both values and counted in shift.
            while (((q | r) & 1) == 0) {
                q >>= 1;
                r >>= 1;
                shift++;
            }
            while ((q & 1) == 0) {
                q >>= 1;
            }

            // From here on, q is always odd.
            do {
                // remove all factors of 2 in r -- they are not common
                while ((r & 1) == 0) {
                    r >>= 1;
                }

                if (q > r) {
                    int temp = r;
                    r = q;
                    q = temp;
                }

                r = r - q;

            } while (r != 0);

            // The result is q1 unless the shifted value is negative, in which case it is m.
            if ((q << shift) >= 0) {
                return q1;
            } else {
                return m;
            }
        } else {
            // u and v start equal, so the loop body does not run; this branch returns q1 in every
            // case.
            if (q == r) {
                int u = q;
                int v = r;

                while (u != v) {
                    if (u > v) {
                        u -= v;
                    } else {
                        v -= u;
                    }
                }
            }

            return q1;
        }
    }

    private int getMixedHash(String uid) {
        // Example: a hash of -7 becomes 7, then 12, then 17. Adding 5 can overflow near
        // Integer.MAX_VALUE, and a later negation then gives a positive value again.
        return toNonNegative(toNonNegative(toNonNegative(stringHash(uid)) + 5) + 5);
    }

    private void getFinalizeSellResult(String guid, OnPostFinalizeSellListener onPostExecuteListener) {
        // Create the arguments to the callable function.
        Map<String, Object> data = new HashMap<>();
        data.put("itemGuid", guid);
        data.put("uid", uid);
        Task<Map<String, Object>> mFunctions =
                cloudFunctionExecutor.callFunctionForResult("finalizeSell", data);
        mFunctions
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {
                        if (task.isSuccessful()) {
                            Map<String, Object> finalizeSellRes = task.getResult();
                            FinalizeSellResult result = MapToBeanUtil.toBean(finalizeSellRes, FinalizeSellResult.class);
                            onPostExecuteListener.onPostExecute(result);
                        } else {
                            onPostExecuteListener.onPostExecute(null);
                        }
                    }
                });
    }

    /**
     * A null collection means not signed in, no network, or a failed call.
     */
    public interface OnItemOnSaleResultListener {
        void onPostExecute(Collection<MySaleItem> argument);
    }

    /**
     * A null price with the flag false means no network or a failed call.
     */
    public interface OnPostBestPriceExecuteListener {
        void onPostExecute(Integer price, boolean userIsNotLoggedIn);
    }

    public interface OnCheckPricesCallback {
        void onPostExecute(Map<Integer, Integer> prices, boolean userIsNotLoggedIn);
    }

    /**
     * Carries the raw integer from the server, or null when no call was made or it failed.
     */
    public interface OnPostExecuteListener {
        void onPostExecute(Integer argument);
    }

    public interface OnPostFinalizeSellListener {
        void onPostExecute(FinalizeSellResult finalizeSellResult);
    }

    public interface OnPostBuyExecuteCallback {
        void onPostExecute(BuyItemResult buyItemResult);
    }

    private int toNonNegative(int code) {
        if (code < 0) {
            // For Integer.MIN_VALUE the negation overflows and the result stays negative.
            return -code;
        }

        return code;
    }

    private int stringHash(String s) {
        // Uses String.hashCode, so the value is stable for the same text on every run and every
        // device.
        return s.hashCode();
    }
}
