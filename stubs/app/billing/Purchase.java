/* Stand-in for the billing helper's purchase record (app.billing.Purchase, not in the checkout):
 * item type and product id, read from the purchase JSON like SkuDetails. */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    String itemType;
    String sku;

    public Purchase(String itemType, String json) throws JSONException {
        this.itemType = itemType;
        this.sku = new JSONObject(json).optString("productId");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }
}
