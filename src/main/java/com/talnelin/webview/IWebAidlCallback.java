/*
 * Defines a one-way result callback over Binder: onCallback delivers a result code, an action name
 * and a content string. Stub unpacks those three values from the Parcel in onTransact and calls
 * its own onCallback; Proxy packs them in the same order and sends a synchronous transact.
 * asInterface returns the local Stub when caller and callee share a process and a Proxy otherwise,
 * so callers use either one through this interface.
 */
package com.talnelin.webview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWebAidlCallback extends android.os.IInterface {
    /**
     * Declared RemoteException lets the Proxy report a failed or remote-side exception to the
     * caller.
     */
    void onCallback(int resultCode ,String action , String resultContent) throws RemoteException;
    abstract class Stub extends android.os.Binder implements IWebAidlCallback {
        /**
         * Stub and Proxy both write and check this token, so it must match on both sides.
         */
        private static final java.lang.String DESCRIPTOR = "com.talnelin.webview.IWebAidlCallback";

        static final int TRANSACTION_onCallback = 1;

        public Stub() {
            this.attachInterface(this, "com.talnelin.webview.IWebAidlCallback");
        }

        /**
         * Null in gives null out, so callers must check before calling onCallback.
         */
        public static IWebAidlCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local match skips marshalling, so onCallback runs directly on the caller's thread.
            android.os.IInterface iin = obj.queryLocalInterface("com.talnelin.webview.IWebAidlCallback");
            if (iin != null && iin instanceof IWebAidlCallback) {
                return (IWebAidlCallback) iin;
            }
            return new Stub.Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onCallback: {
                    // Rejects a Parcel whose interface token differs from DESCRIPTOR before
                    // reading arguments.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Read order int, string, string must match the Proxy's write order.
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Runs the subclass's onCallback; an exception it throws comes back to the
                    // Proxy through readException.
                    this.onCallback(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IWebAidlCallback {
            /**
             * Used only when transact returns false; nothing shown here assigns it.
             */
            public static IWebAidlCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onCallback(int resultCode, String action, String resultContent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultCode);
                    _data.writeString(action);
                    _data.writeString(resultContent);
                    // Flags 0 make this call wait for the remote onCallback to finish.
                    boolean _status = mRemote.transact(TRANSACTION_onCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCallback(resultCode,action,resultContent);
                        // Returns early after the fallback, but the finally block still recycles
                        // both Parcels.
                        return;
                    }
                    // Rethrows a remote exception that was written into the reply; there is no
                    // return value to read.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

        public static IWebAidlCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
