package app.websocket;

import sockets.CloseStatus;

public abstract class CloseReasons {
    /**
     * One shared status with a fixed reason; callers always get the same object.
     */
    private static final CloseStatus internalError = new CloseStatus(CloseStatus.Code.INTERNAL_ERROR, "Client failure");

    public static final CloseStatus getInternalError() {
        return internalError;
    }

    /**
     * Known codes other than CLOSED_ABNORMALLY, including normal closes, return false.
     */
    public static final boolean isAbnormalClose(CloseStatus closeStatus) {
        return isAbnormal(closeStatus);
    }

    // Unknown codes count as abnormal closes
    private static final boolean isAbnormal(CloseStatus closeStatus) {
        CloseStatus.Code.Companion companion = CloseStatus.Code.Companion;
        CloseStatus.Code code = companion.fromCode(closeStatus.getCode());
        return code == null || code == CloseStatus.Code.CLOSED_ABNORMALLY;
    }
}
