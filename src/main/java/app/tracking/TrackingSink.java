/*
 * Receiver for tracking output: user attributes, the user id, and events tagged with a screen and
 * params.
 */
package app.tracking;

import app.tracking.attribute.UserAttribute;
import com.teldevo.shared.common.tracking.TrackingScreen;

import java.util.List;

public interface TrackingSink {
    void dispatch(List<UserAttribute> attributes);

    void setUserId(String userId);

    void track(InternalEvent event, TrackingScreen screen, TrackingParams params);
}
