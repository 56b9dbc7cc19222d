package results;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Success or failure of any operation is read through getStatus.
 */
public interface Result2 extends Result {
	
	/** Every result comes with a status code */
	Status getStatus();

}
