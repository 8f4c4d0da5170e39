// Stand-in for the Facebook SDK's FacebookException: what a failed share reports.
package com.facebook;

public class FacebookException extends RuntimeException {

    /**
     * This stub has only a message constructor; the SDK's FacebookException also takes a cause.
     */
    public FacebookException(String message) {
        super(message);
    }
}
