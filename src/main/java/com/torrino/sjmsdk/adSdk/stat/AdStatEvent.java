/*
 * StatEvent with unit id and posId filled in; its other fields start null.
 */
package com.torrino.sjmsdk.adSdk.stat;

public class AdStatEvent extends StatEvent {
    public AdStatEvent(String unitId, String posId) {
        this.unitId = unitId;
        this.posId = posId;
    }
}
