// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which no registry
// here serves. A missing YouTube app can be put right by the user: the error dialog opens its
// store page and reports back to the activity under the given request code.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    /**
     * Only these two values exist in this stub; the library's enum has many more, such as SUCCESS
     * and NETWORK_ERROR.
     */
    SERVICE_MISSING(true),
    INTERNAL_ERROR(false);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube app is needed to play this video.")
                .setPositiveButton("Get YouTube", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.google.android.youtube")), requestCode);
                    }
                })
                .create();
    }
}
