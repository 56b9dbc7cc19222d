/*
 * Writes the given SuccessScreenStateFormatter straight into the field of a SuccessFragment,
 * replacing whatever value that field held.
 */
package app.insurance;

import com.teldevo.feature.insurance.success.SuccessFragment;
import com.teldevo.feature.insurance.success.SuccessScreenStateFormatter;

public abstract class SuccessFragmentInjector {

	public static void injectSuccessScreenStateFormatter(SuccessFragment instance, SuccessScreenStateFormatter successScreenStateFormatter) {
		instance.successScreenStateFormatter = successScreenStateFormatter;
	}
}
