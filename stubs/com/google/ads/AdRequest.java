// Stand-in for the Google AdMob SDK (an outside ad service, not rebuilt): a request for one ad.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        /**
         * Only NETWORK_ERROR exists here, while the SDK also has NO_FILL, INVALID_REQUEST and
         * INTERNAL_ERROR.
         */
        NETWORK_ERROR
    }
}
