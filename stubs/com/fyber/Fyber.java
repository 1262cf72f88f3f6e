/*
 * Stand-in for the Fyber SDK session (com.fyber.Fyber): no offer service here, so starting a
 * session only takes the settings the game passes.
 */
package com.fyber;

import android.app.Activity;

public class Fyber {
    private Fyber() {
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withUserId(String userId) {
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        return this;
    }

    public void start() {
    }
}
