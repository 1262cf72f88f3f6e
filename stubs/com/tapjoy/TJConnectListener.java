/* Stand-in for Tapjoy's connect listener (com.tapjoy.TJConnectListener). */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
