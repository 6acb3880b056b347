/*
 * Holds the SDK's ad config as one JSON object and picks which platform entry to use for a posId.
 * getAdConfig takes the first entry, while getAdConfigLunXun skips entries whose pos_id is in the
 * given set, so a caller can step down the list by adding each failed pos_id. A missing ad type or
 * posId gives null.
 */
package com.torrino.sjmsdk.core.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Ad configs keyed by ad type, then by posId; each posId holds its platform entries in order.
 */
public class SjmSdkConfig {
    private static final SjmSdkConfig INSTANCE = new SjmSdkConfig();
    private JSONObject config = new JSONObject();

    public static SjmSdkConfig instance() {
        return INSTANCE;
    }

    /**
     * Replaces the whole config at once; later lookups read whichever object was set last.
     */
    public void setConfig(JSONObject config) {
        this.config = config;
    }

    public AdConfig getAdConfig(String posId, String adType) {
        // An empty set skips nothing, so the first entry is returned whatever its pos_id.
        return getAdConfigLunXun(posId, adType, new HashSet<String>(), null);
    }

    /** The first entry whose pos_id is not in tried, or null. */
    public AdConfig getAdConfigLunXun(String posId, String adType, Set<String> tried, String platform) {
        JSONObject positions = config.optJSONObject(adType);
        JSONArray entries = positions == null ? null : positions.optJSONArray(posId);
        // A missing ad type or posId leaves entries null, which ends the loop at once and returns
        // null.
        for (int i = 0; entries != null && i < entries.length(); i++) {
            // Example: entries with pos_id a, b, c and tried {a} give b; tried {a, b, c} gives
            // null.
            AdConfig adConfig = new AdConfig(entries.optJSONObject(i));
            // Matching is by pos_id only, so every entry sharing a tried pos_id is skipped.
            if (!tried.contains(adConfig.platformPosId)) {
                return adConfig;
            }
        }
        return null;
    }

    /**
     * One platform entry read from JSON; absent keys give empty strings, 0, or null params.
     */
    public static class AdConfig {
        public final String platform;
        public final String platformPosId;
        public final String adId;
        public final JSONObject params;
        public final String adTag;
        public final int initMode;
        public final int needInit;
        public final int optionFlag;
        public final int defaultPrice;
        public final int minPrice;
        public final int maxPrice;
        public final int simpleMode;
        public final int priority;
        public final int bidding;
        public final int interfaceType;

        AdConfig(JSONObject entry) {
            platform = entry.optString("platform");
            // pos_id fills both platformPosId and adId.
            platformPosId = adId = entry.optString("pos_id");
            params = entry.optJSONObject("params");
            adTag = entry.optString("ad_tag");
            // init_mode fills both initMode and needInit.
            initMode = needInit = entry.optInt("init_mode");
            optionFlag = entry.optInt("option_flag");
            defaultPrice = entry.optInt("default_price");
            minPrice = entry.optInt("min_price");
            maxPrice = entry.optInt("max_price");
            simpleMode = entry.optInt("simple_mode");
            priority = entry.optInt("priority");
            bidding = entry.optInt("bidding");
            interfaceType = entry.optInt("interface_type");
        }

        /**
         * An entry without platform or pos_id reads them as empty strings and so is invalid;
         * getAdConfigLunXun does not check this, so callers must.
         */
        public boolean isValid() {
            return !platform.isEmpty() && !platformPosId.isEmpty();
        }
    }
}
