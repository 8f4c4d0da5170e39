// Stand-in for the Facebook SDK's ShareDialog, a sign-in service that is not rebuilt here. show()
// hands the photos to the Facebook app (com.facebook.katana) by starting it for a result from the
// fragment; the fragment forwards that result to the CallbackManager, which tells the registered
// callback: RESULT_OK is a success, RESULT_CANCELED a cancel, any other code an error.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public class ShareDialog {
    private static final String FACEBOOK_APP = "com.facebook.katana";
    private static final String EXTRA_PHOTOS = "com.syrafen.appbooty.share.PHOTOS";
    /** Support fragments take request codes of 16 bits at most. */
    private static final int SHARE_REQUEST_CODE = 0x5AE1;

    public enum Mode {
        /**
         * Only AUTOMATIC exists in this stub; the SDK's Mode also offers NATIVE, WEB and FEED.
         */
        AUTOMATIC
    }

    private final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManager.Impl) callbackManager).registerHandler(SHARE_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new Sharer.Result());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(new FacebookException("The Facebook app returned " + resultCode));
                }
            }
        });
    }

    /**
     * The mode argument is ignored and the Facebook app is always the target, whereas with the
     * SDK's AUTOMATIC mode the SDK chooses how the dialog is shown.
     */
    public void show(SharePhotoContent content, Mode mode) {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (SharePhoto photo : content.getPhotos()) {
            bitmaps.add(photo.getBitmap());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(FACEBOOK_APP);
        intent.setType("image/jpeg");
        intent.putParcelableArrayListExtra(EXTRA_PHOTOS, bitmaps);
        fragment.startActivityForResult(intent, SHARE_REQUEST_CODE);
    }
}
