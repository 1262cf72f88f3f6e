/* Stand-in for Tapjoy's video listener (com.tapjoy.TJVideoListener): no video ever plays here. */
package com.tapjoy;

public interface TJVideoListener {
    void onVideoStart();

    void onVideoError(int statusCode);

    void onVideoComplete();
}
