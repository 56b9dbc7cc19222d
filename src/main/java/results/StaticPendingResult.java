package results;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * This class is package-private, so outside code creates it only through PendingResults.forResult.
 */
final class StaticPendingResult extends BasePendingResult {

    /** The result of the operation */
    private final Result2 result;


    public StaticPendingResult(GoogleApiClient client, Result2 result) {
        // The client goes to BasePendingResult, and the result is kept for createFailedResult.
        super(client);
        // Initialize result
        this.result = result;
    }


    /** Always returns the wrapped result, whatever the status */
    @Override protected final Result2 createFailedResult(Status status) {
        return result;
    }

}
