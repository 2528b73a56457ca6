/*
 * Stand-in for the Facebook SDK's access token (a sign-in service, not rebuilt here): the current
 * token of this process and its expiry. LoginManager's stand-in makes one current.
 */
package com.facebook;

import java.util.Date;

public class AccessToken {

    private static AccessToken currentAccessToken;

    private final Date expires;

    public AccessToken(Date expires) {
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
