/*
 * Plain record of one statistics event; BaseAd.reportEvent copies all six of its fields into a map
 * for StatServer.
 */
package com.torrino.sjmsdk.adSdk.stat;

public class StatEvent {
    public String event;
    public String eventName;
    public String adType;
    public String platform;
    public String posId;
    public String unitId;

    public void setEvent(String event, String eventName) {
        this.event = event;
        this.eventName = eventName;
    }
}
