/*
 * Keeps one process-wide map from a posId to the list of unit ids recorded for it. BaseAd.loadAd
 * adds its unit id before each load, and clearFlowRecord drops a posId's list so the next add
 * starts a fresh one.
 */
package adflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Per posId, the unit ids requested in the current round. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, List<String>> flowRecords = new HashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void clearFlowRecord(String posId) {
        flowRecords.remove(posId);
    }

    public void addFlowRecord(String posId, String unitId) {
        getFlowRecord(posId).add(unitId);
    }

    /**
     * Creates and stores an empty list on first lookup, so callers get the stored list itself;
     * adding to it changes the record, and duplicates are kept.
     */
    public List<String> getFlowRecord(String posId) {
        if (!flowRecords.containsKey(posId)) {
            flowRecords.put(posId, new ArrayList<String>());
        }
        return flowRecords.get(posId);
    }
}
