/*
 * Runtime-retained annotation naming a tracking screen, with UNKNOWN used when no value is given.
 */
package app.tracking;

import com.teldevo.shared.common.tracking.TrackingScreen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenTracked {
    TrackingScreen value() default TrackingScreen.UNKNOWN;
}
