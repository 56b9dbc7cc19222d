/*
 * Static setters that write a config loader and a tracker straight into a ProfileFragment2
 * instance's fields; each call overwrites the previous value.
 */
package app.profile.binders;

import app.config2.DataLoader;

import app.tracking.Tracker;

import com.teldevo.ui.screens.profile.ProfileFragment2;

public abstract class ProfileBinder {

    public static void setOptions(ProfileFragment2 instance, DataLoader remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void setBounds(ProfileFragment2 instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
