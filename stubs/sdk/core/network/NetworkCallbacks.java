/* Stand-in for the ad SDK's network callbacks (sdk.core.network.NetworkCallbacks): ads/response/* only implement its Callback type. */
package sdk.core.network;

public final class NetworkCallbacks {
    private NetworkCallbacks() {
    }

    public interface Callback {
    }
}
