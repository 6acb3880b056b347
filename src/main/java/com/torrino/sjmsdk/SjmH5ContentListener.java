/*
 * Declares no methods; it is the listener type SjmSdkManager.playGame accepts.
 */
package com.torrino.sjmsdk;

public interface SjmH5ContentListener {
}
