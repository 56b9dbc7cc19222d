/*
 * Shared WebSocket close reasons. One is a single internal-error reason with a fixed message for
 * client failures. The other is a check that treats a close as abnormal when its code is
 * CLOSED_ABNORMALLY.
 */
package app.websocket;

import io.ktor.websocket.CloseReason;

public abstract class CloseReasons {
    private static final CloseReason internalError = new CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Client failure");

    public static final CloseReason getInternalError() {
        return internalError;
    }

    public static final boolean isAbnormalClose(CloseReason closeStatus) {
        return isAbnormal(closeStatus);
    }

    // Unknown codes count as abnormal closes
    private static final boolean isAbnormal(CloseReason closeStatus) {
        CloseReason.Codes.Companion companion = CloseReason.Codes.Companion;
        CloseReason.Codes code = companion.byCode(closeStatus.getCode());
        return code == null || code == CloseReason.Codes.CLOSED_ABNORMALLY;
    }
}
