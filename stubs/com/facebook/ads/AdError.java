// Stand-in for Facebook's Audience Network SDK (com.facebook.ads, not served): why an ad did not load.
package com.facebook.ads;

/**
 * Has no getErrorCode or getErrorMessage, unlike the SDK's AdError.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill: there is no ad server");

    final int code;
    final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
