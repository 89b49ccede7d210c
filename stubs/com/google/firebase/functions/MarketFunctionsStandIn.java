// Stand-in for the game's transfer-market cloud functions: keeps the listings of this process in
// memory and answers with the codes the app reads. The client does all coin bookkeeping itself.
package com.google.firebase.functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listings live in one insertion-ordered map keyed by item guid. A purchase only sets buyerUid, so
 * until finalizeSell removes the listing it still blocks a new putOnSale of that guid and still
 * shows in findPlayerItems, while cheapestUnsold, which feeds the price lookups and buyItem, skips
 * it. On equal prices the earliest listing wins, since only a strictly lower price replaces the
 * best.
 */
final class MarketFunctionsStandIn {

    private static final Map<String, Map<String, Object>> listings = new LinkedHashMap<>();

    private MarketFunctionsStandIn() {
    }

    static void reset() {
        listings.clear();
    }

    private static int itemId(Map<String, Object> listing) {
        return ((Number) listing.get("itemId")).intValue();
    }

    private static int price(Map<String, Object> listing) {
        return ((Number) listing.get("price")).intValue();
    }

    private static Map<String, Object> cheapestUnsold(int itemId, String exceptUid) {
        Map<String, Object> best = null;
        for (Map<String, Object> listing : listings.values()) {
            if (itemId(listing) == itemId && listing.get("buyerUid") == null
                    && (exceptUid == null || !exceptUid.equals(listing.get("uid")))
                    && (best == null || price(listing) < price(best))) {
                best = listing;
            }
        }
        return best;
    }

    /** 0 listed, 1 already listed under that guid. */
    static Object putOnSale(Map<String, Object> data) {
        String guid = GameFunctionsStandIn.str(data, "itemGuid");
        if (listings.containsKey(guid)) {
            return GameFunctionsStandIn.result("res", 1);
        }
        Map<String, Object> listing = new HashMap<>();
        listing.put("itemGuid", guid);
        listing.put("itemId", data.get("itemId"));
        listing.put("price", data.get("price"));
        listing.put("uid", data.get("uid"));
        listing.put("buyerUid", null);
        listings.put(guid, listing);
        return GameFunctionsStandIn.result("res", 0);
    }

    static Object findPlayerItems(Map<String, Object> data) {
        String uid = GameFunctionsStandIn.str(data, "uid");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> listing : listings.values()) {
            if (uid != null && uid.equals(listing.get("uid"))) {
                Map<String, Object> item = new HashMap<>(listing);
                item.remove("uid");
                items.add(item);
            }
        }
        return GameFunctionsStandIn.result("data", items);
    }

    /** 0 removed, 1 already sold, 2 not on sale. */
    static Object takeFromSale(Map<String, Object> data) {
        Map<String, Object> listing = listings.get(GameFunctionsStandIn.str(data, "itemGuid"));
        if (listing == null) {
            return GameFunctionsStandIn.result("res", 2);
        }
        if (listing.get("buyerUid") != null) {
            return GameFunctionsStandIn.result("res", 1);
        }
        listings.remove(GameFunctionsStandIn.str(data, "itemGuid"));
        return GameFunctionsStandIn.result("res", 0);
    }

    /** 0 sold (with its price; the listing is closed), 1 not on sale, 2 not sold yet. */
    static Object finalizeSell(Map<String, Object> data) {
        String guid = GameFunctionsStandIn.str(data, "itemGuid");
        Map<String, Object> listing = listings.get(guid);
        Map<String, Object> res = new HashMap<>();
        if (listing == null) {
            res.put("res", 1);
        } else if (listing.get("buyerUid") == null) {
            res.put("res", 2);
        } else {
            listings.remove(guid);
            res.put("res", 0);
            res.put("price", listing.get("price"));
        }
        return res;
    }

    /** Lowest price asked for the item, 0 when nobody sells it. */
    static Object findBestPrice(Map<String, Object> data) {
        Map<String, Object> best = cheapestUnsold(GameFunctionsStandIn.num(data, "itemId").intValue(), null);
        return GameFunctionsStandIn.result("res", best == null ? 0 : price(best));
    }

    static Object checkPrices(Map<String, Object> data) {
        List<Integer> prices = new ArrayList<>();
        for (Object id : GameFunctionsStandIn.list(data, "cardIds")) {
            Map<String, Object> best = cheapestUnsold(((Number) id).intValue(), null);
            prices.add(best == null ? 0 : price(best));
        }
        return GameFunctionsStandIn.result("data", prices);
    }

    /**
     * Buys the cheapest listing of another player: 0 bought (price asked), 1 cheapest asks more
     * than "price" (with that price), 2 nobody sells it, 3 only the buyer sells it.
     */
    static Object buyItem(Map<String, Object> data) {
        int itemId = GameFunctionsStandIn.num(data, "itemId").intValue();
        String uid = GameFunctionsStandIn.str(data, "uid");
        Map<String, Object> res = new HashMap<>();
        Map<String, Object> best = cheapestUnsold(itemId, uid);
        if (best == null) {
            res.put("res", cheapestUnsold(itemId, null) == null ? 2 : 3);
            res.put("price", 0);
        } else if (price(best) > GameFunctionsStandIn.num(data, "price").intValue()) {
            res.put("res", 1);
            res.put("price", price(best));
        } else {
            best.put("buyerUid", uid);
            res.put("res", 0);
            res.put("price", price(best));
        }
        return res;
    }
}
