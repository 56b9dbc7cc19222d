package app.state2;

import Lf.g_2;

import Lf.j_2;

import Lf.v_2;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import rf.b_2;

public final class StateHolder {

    private final g_2 channel = j_2.b(0, null, null, 7, null);
    /**
     * This is the same object as channel, exposed as v_2.
     */
    private final v_2 flow = channel;

    public final v_2 getFlow() {
        return flow;
    }

    public final Object saveState(Bundle bundle, Continuation continuation) {
        Object send = channel.A(bundle, continuation);
        // A result equal to b_2.f() passes through; any other becomes Unit.
        return send == b_2.f() ? send : Unit.INSTANCE;
    }
}
