package results;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * An operation whose result becomes available later.
 */
public abstract class PendingResult {

    /**
     * Receives only the Status of the operation, not the Result2 itself.
     */
    public interface StatusListener {
        public void onStatus(Status status);
    }

    /** Waits for the operation to complete and returns the result, or timeout */
    public abstract Result2 await(long timeout, TimeUnit unit);


    /** Sets the callback that receives the result. */
    public abstract void setResultCallback(ResultCallback callback);

    /** Adds a listener that receives the status of the operation. */
    public abstract void addStatusListener(StatusListener listener);

}
