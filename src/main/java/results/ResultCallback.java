package results;

/**
 * Receives the result of a pending result.
 */

public interface ResultCallback {

	/** When the result is available, the callback is called with the result as argument for the client to proceed */
	void onResult(Result2 result);

}
