/*
 * Binder interface for the IObjectWrapper descriptor, with a stub whose asInterface turns an
 * IBinder into an ObjectWrapper.
 */
package app.lifecycle3;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BinderStub;

public interface ObjectWrapper extends IInterface {

    public abstract class ObjectWrapperStub extends BinderStub implements ObjectWrapper {

        // 생성자
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Null gives null. A same-process object registered under the descriptor is returned as
         * is; anything else is wrapped in ObjectWrapperProxy.
         */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                if (iInterface instanceof ObjectWrapper) {
                    return (ObjectWrapper) iInterface;
                } else {
                    return new ObjectWrapperProxy(iBinder);
                }
            }
        }

    }
}
