/*
 * Immutable holder for the user id SjmSdkManager passes on when opening H5 content.
 */
package com.torrino.sjmsdk;

public class SjmUser {
    public final String userId;

    public SjmUser(String userId) {
        this.userId = userId;
    }
}
