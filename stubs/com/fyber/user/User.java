/* Stand-in for the Fyber SDK's user settings (com.fyber.user.User): no offer service here to tell. */
package com.fyber.user;

import android.content.Context;

public final class User {
    private User() {
    }

    public static void setGdprConsent(boolean consent, Context context) {
    }
}
