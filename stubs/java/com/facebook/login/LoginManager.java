/*
 * Stand-in for the Facebook SDK's login (a sign-in service, not rebuilt here). It logs in locally,
 * with no network and no dialog: a new token, valid for 60 days, becomes current.
 */
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;

import java.util.Collection;
import java.util.Date;

public class LoginManager {

    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken(new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS)));
    }
}
