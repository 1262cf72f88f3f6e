/*
 * Receives the coin count earned from an offerwall and is called by both the Fyber and Tapjoy
 * wrappers.
 */
package com.solbelor.offerwall;

public interface MyOfferwallListener {
    void onOfferwallComplete(int rewardCount);
}
