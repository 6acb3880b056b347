package com.torrino.sjmsdk.adcore;

import org.json.JSONObject;

/** An adapter that takes its settings from the params of its ad config. */
public interface ConfigurableAd {
    void applyConfig(JSONObject params);
}
