/*
 * Read-only playback state as a Compose State, plus stop(); the default-argument helpers read
 * these to fill omitted values.
 */
package app.lottie.compose;

import androidx.compose.runtime.State;

import composition.AnimationComposition;

public interface AnimatableState extends State {
    boolean isAutoPlay();

    int getIterationLimit();

    float getSpeed();

    int getIterationCount();

    AnimationComposition getComposition();

    float getProgress();

    AutocompleteDetailSubcomponent stop();
}
