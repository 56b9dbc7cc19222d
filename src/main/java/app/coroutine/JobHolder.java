/*
 * Holds one supervisor job with no parent, created with the holder and returned on every getJob
 * call.
 */
package app.coroutine;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CompletableJob;

public final class JobHolder implements JobSource {

    private final CompletableJob job = SupervisorKt.SupervisorJob(null);

    @Override
    public CompletableJob getJob() {
        return job;
    }
}
