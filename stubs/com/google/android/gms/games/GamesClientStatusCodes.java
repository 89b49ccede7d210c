// Stand-in for play-services-games' GamesClientStatusCodes (the codes the app names).
package com.google.android.gms.games;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GamesClientStatusCodes {

    public static final int INTERNAL_ERROR = CommonStatusCodes.INTERNAL_ERROR;
    public static final int NETWORK_ERROR_OPERATION_FAILED = 26504;

    private GamesClientStatusCodes() {
    }

    /**
     * Names only NETWORK_ERROR_OPERATION_FAILED itself; the library names all its games codes.
     */
    public static String getStatusCodeString(int statusCode) {
        if (statusCode == NETWORK_ERROR_OPERATION_FAILED) {
            return "NETWORK_ERROR_OPERATION_FAILED";
        }
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }
}
