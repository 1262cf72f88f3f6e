/*
 * Holds listing details keyed by product ID and purchases keyed by SKU. The package-private add
 * methods fill both maps, and callers query purchases by item type or by key.
 */
package app.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an inventory of SKU details and purchase details.
 */
public class Inventory {
    Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    Inventory() {
    }

    /**
     * Returns a list of purchased SKUs in the inventory that are of the given type.
     *
     * @param itemType item type to filter by.
     */
    List<String> getPurchasedSkus(String itemType) {
        // Only purchases whose type matches exactly are kept, and the order follows HashMap
        // iteration, so it is not fixed.
        List<String> result = new ArrayList<String>();
        for (Purchase p : purchases.values()) {
            if (p.getItemType().equals(itemType)) {
                result.add(p.getSku());
            }
        }
        return result;
    }

    /**
     * Returns a purchase object for the given product ID, or null if there is no corresponding
     * purchase in the inventory.
     *
     * @param productId The product ID to check for a corresponding purchase.
     */
    public Purchase getPurchase(String productId) {
        // Purchases are keyed by SKU in addPurchase, so this finds an entry only when the product
        // ID equals that SKU; an absent key gives null.
        return purchases.get(productId);
    }

    void addSkuDetails(SkuDetails d) {
        skuDetails.put(d.getProductId(), d);
    }

    void addPurchase(Purchase p) {
        // A second purchase with the same SKU replaces the first.
        purchases.put(p.getSku(), p);
    }
}
