/*
 * Field-injection helper that assigns a ConsentLandingStateMapper to a ConsentLandingFragment; it
 * writes the field and performs no checks.
 */
package app.consent2;

import com.teldevo.feature.consent.landing.ConsentLandingFragment;
import com.teldevo.feature.consent.landing.ConsentLandingStateMapper;

public abstract class ConsentLandingInjector {
  public static void injectFragment(ConsentLandingFragment fragment, ConsentLandingStateMapper consentLandingStateMapper) {
    fragment.consentLandingStateMapper = consentLandingStateMapper;
  }
}
