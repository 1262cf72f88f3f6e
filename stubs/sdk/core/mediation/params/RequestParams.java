/* Stand-in for the ad SDK's request parameters (sdk.core.mediation.params.RequestParams): a map of string parameters. */
package sdk.core.mediation.params;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> params = new HashMap<String, String>();

    public Map<String, String> toMap() {
        return params;
    }
}
