/*
 * Supplies a coroutine Job to whoever holds this source.
 */
package app.coroutine;

import kotlinx.coroutines.Job;

public interface JobSource {

    Job getJob();
}
