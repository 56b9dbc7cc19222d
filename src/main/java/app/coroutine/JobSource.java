package app.coroutine;

import Jf.z_2;

public interface JobSource {

    /**
     * JobHolder returns the same job object on every call.
     */
    z_2 getJob();
}
