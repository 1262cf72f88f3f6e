/*
 * Parses a product listing from JSON text, keeping the raw text for toString and the productId as
 * its key.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {
    String json;

    String productId;

    public SkuDetails(String jsonSkuDetails, String json) throws JSONException {
        this.json = json;
        JSONObject o = new JSONObject(json);
        // A missing productId does not throw here; only unparseable JSON raises JSONException.
        this.productId = o.optString("productId");
        o.optString("type");
        o.optString("price");
        o.optString("title");
        o.optString("description");
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
