/*
 * Member-injection helper that writes LegalFragment's legalScreenStateFormatter field directly,
 * storing the argument with no null check.
 */
package app.legal;

import com.teldevo.feature.profile.legal.LegalFragment;
import com.teldevo.feature.profile.legal.LegalScreenStateFormatter;

public abstract class LegalFragmentInjector {
  public static void injectLegalFragment(LegalFragment legalFragment, LegalScreenStateFormatter legalScreenStateFormatter) {
    legalFragment.legalScreenStateFormatter = legalScreenStateFormatter;
  }
}
