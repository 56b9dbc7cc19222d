package app.coroutine;

import Jf.S0_2;

import Jf.z_2;

public final class JobHolder implements JobSource {

    /**
     * Created once per holder; getJob always returns this same instance.
     */
    private final z_2 job = S0_2.b(null, 1, null);

    @Override
    public z_2 getJob() {
        return job;
    }
}
