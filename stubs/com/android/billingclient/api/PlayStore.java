// Part of the Play billing stand-in (no Play Store here): what this device's Play account owns
// and what the store sells to the app. Both are empty, so the app answers unpaid, unless a test's
// own call puts a product or a purchase here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import e.b.a.a.h_2;

public final class PlayStore {
    private static final Map<String, List<Purchase>> owned = new HashMap<>();
    private static final Map<String, List<SkuDetails>> sold = new HashMap<>();

    private PlayStore() {
    }

    public static synchronized void own(String skuType, String sku) {
        listOf(owned, skuType).add(new Purchase(sku));
    }

    public static synchronized void sell(String skuType, String sku) {
        listOf(sold, skuType).add(new h_2(sku, skuType));
    }

    public static synchronized void clear() {
        owned.clear();
        sold.clear();
    }

    static synchronized List<Purchase> owned(String skuType) {
        return new ArrayList<>(listOf(owned, skuType));
    }

    static synchronized List<SkuDetails> sold(String skuType) {
        return new ArrayList<>(listOf(sold, skuType));
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String skuType) {
        List<T> list = map.get(skuType);
        if (list == null) {
            list = new ArrayList<>();
            map.put(skuType, list);
        }
        return list;
    }
}
