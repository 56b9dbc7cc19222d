package app.tracking;

import com.teldevo.shared.common.tracking.TrackingScreen;

import java.util.List;

public interface TrackingSink {
    /**
     * The list is raw, so element types are not checked here.
     */
    void dispatch(List tracks);

    void setScreenName(String screenName);

    void track(InternalEvent event, TrackingScreen screen, TrackingParams params);
}
