/*
 * A Parcelable result callback whose results travel over binder. Writing it to a parcel creates a
 * BinderCallbackStub on first use and writes that stub's binder. The receiving side rebuilds a
 * RemoteCallback around a ResultCallback interface read from the parcel. Calling send there
 * forwards the code and bundle to the stub, and the stub's onResult passes them to deliver.
 * deliver is an empty protected method that subclasses can override.
 */
package ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class RemoteCallback implements Parcelable {
    public static final Parcelable.Creator<RemoteCallback> CREATOR = new Parcelable.Creator<RemoteCallback>() {
        @Override
        public RemoteCallback createFromParcel(Parcel p) {
            return new RemoteCallback(p);
        }

        @Override
        public RemoteCallback[] newArray(int size) {
            return new RemoteCallback[size];
        }
    };
    /**
     * Because async is false, send always goes through remote. Because handler is null, the stub
     * calls deliver directly on whatever thread runs onResult.
     */
    final boolean async = false;
    final Handler handler = null;
    ResultCallback remote;

    /**
     * Reached through CREATOR; asInterface turns the binder read from the parcel into a
     * ResultCallback.
     */
    RemoteCallback(Parcel p) {
        remote = ResultCallback.Stub.asInterface(p.readStrongBinder());
    }

    protected void deliver(int resultCode, Bundle data) {

    }

    public void send(int resultCode, Bundle data) {
        if (async) {
            if (handler != null) {
                handler.post(new PostedCallback(resultCode, data));
            } else {
                deliver(resultCode, data);
            }
        } else {
            ResultCallback target = remote;
            // If no interface was read, send does nothing; a RemoteException from the call is
            // caught and the result is dropped.
            if (target != null) {
                try {
                    target.onResult(resultCode, data);
                } catch (RemoteException e) {

                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronizing makes concurrent writes share one stub instead of each creating its own.
        synchronized (this) {
            // Lazily create a local binder so the receiving process can call back into this one
            if (remote == null) {
                remote = new BinderCallbackStub();
            }
            out.writeStrongBinder(remote.asBinder());
        }
    }

    /**
     * A Runnable that carries one result, to be passed to deliver when a Handler runs it.
     */
    class PostedCallback implements Runnable {
        final int code;

        final Bundle data;


        PostedCallback(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
        }

        @Override
        public void run() {
            deliver(code, data);
        }
    }

    /**
     * The local binder end; its onResult runs in this process when the other side calls send.
     */
    class BinderCallbackStub extends ResultCallback.Stub {
        @Override
        public void onResult(int code, Bundle data) {

            if (handler != null) {
                handler.post(new PostedCallback(code, data));
            } else {
                deliver(code, data);
            }
        }

    }
}
