package results;

/**
 * Base class holding a result.
 */
public abstract class ResultHolder {

    /** The held result */
    private Result2 result;

    /** Stores the given result */
    protected ResultHolder(Result2 result) {
        // Stored as given, and null is not checked here.
        this.result = result;
    }

}
