/*
 * A Compose State type that adds no members of its own.
 */
package app.lottie.compose;

import androidx.compose.runtime.State;

public interface ProgressState extends State {
}
