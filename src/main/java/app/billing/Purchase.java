/*
 * Holds the item type it is given and the productId parsed once from the purchase JSON; nothing
 * else from the JSON is kept.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a purchase: its item type and product id, read from the purchase JSON.
 */
public class Purchase {
    String itemType;
    String sku;

    public Purchase(String itemType, String json) throws JSONException {
        this.itemType = itemType;
        // optString yields an empty string when productId is missing, while unparseable JSON
        // throws JSONException from the constructor instead.
        this.sku = new JSONObject(json).optString("productId");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }
}
