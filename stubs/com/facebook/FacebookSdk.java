// Stand-in for the Facebook SDK's FacebookSdk: sharing goes through the Facebook app (see
// share.widget.ShareDialog), so there is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * Empty in this stub; the SDK's sdkInitialize loads its settings, such as the app id from the
     * manifest.
     */
    public static void sdkInitialize(Context applicationContext) {
    }
}
