/* Stand-in for a Tapjoy placement (com.tapjoy.TJPlacement): no content is ever loaded, so none is ready to show. */
package com.tapjoy;

public class TJPlacement {
    public boolean isContentReady() {
        return false;
    }

    public void requestContent() {
    }

    public void showContent() {
    }
}
