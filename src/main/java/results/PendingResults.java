package results;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import pending.StatusPendingResult;

import validation.Checks;

public abstract class PendingResults {

    /** Creates a pending result which is completed with the provided (non-success) result */
    public static PendingResult forResult(Result2 result, GoogleApiClient client) {
        Checks.checkNotNull(result, "Result must not be null");
        // A SUCCESS status fails this check, so only non-success results are accepted.
        Checks.checkArgument(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");

        // StaticPendingResult returns this same result from createFailedResult, so failure
        // handling yields the given result too.
        BasePendingResult pic = new StaticPendingResult(client, result);
        pic.setResult(result);

        return pic;
    }

    /** Creates a pending result with nothing, but the provided status */
    public static PendingResult forStatus(Status status, GoogleApiClient client) {
        Checks.checkNotNull(status, "Result must not be null");

        // The status itself becomes the result set on the pending result, with no other payload.
        BasePendingResult pic = new StatusPendingResult(client);
        pic.setResult(status);

        return pic;
    }

}
