/*
 * Defines a Binder interface with one call, queryBinder, which takes an int code and returns an
 * IBinder. Stub is the receiving side: onTransact reads the code from the Parcel, calls the
 * subclass's queryBinder and writes the binder back. asInterface gives callers a Stub in the same
 * process, or otherwise a Proxy that packs the code into a Parcel and runs a synchronous transact.
 * Both sides must use the same descriptor string and transaction number 1.
 */
package com.talnelin.webview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface BinderPool extends android.os.IInterface {
    abstract class Stub extends android.os.Binder implements BinderPool {
        /**
         * Proxy writes this as the interface token; Stub checks it with the same literal, so they
         * must stay equal.
         */
        private static final java.lang.String DESCRIPTOR = "com.talnelin.webview.IBinderPool";

        static final int TRANSACTION_queryBinder = 1;

        public Stub() {
            // Registers this object as the local implementation, which is what queryLocalInterface
            // in asInterface finds in the same process.
            this.attachInterface(this, "com.talnelin.webview.IBinderPool");
        }

        public static BinderPool asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            // A non-null local match means the caller shares the process, so calls skip Parcel
            // marshalling.
            android.os.IInterface iin = obj.queryLocalInterface("com.talnelin.webview.IBinderPool");
            if (iin != null && iin instanceof BinderPool) {
                return (BinderPool) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework's interface query is answered with the descriptor instead of being
            // handled in the switch.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.talnelin.webview.IBinderPool");
                return true;
            }
            switch (code) {
                case TRANSACTION_queryBinder: {
                    // Throws SecurityException if the caller's token differs from the descriptor,
                    // before any argument is read.
                    data.enforceInterface("com.talnelin.webview.IBinderPool");
                    int _arg0 = data.readInt();
                    IBinder _result = queryBinder(_arg0);
                    reply.writeNoException();
                    // writeStrongBinder accepts null, so a null result from queryBinder reaches
                    // the caller as null.
                    reply.writeStrongBinder(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements BinderPool {
            /**
             * Fallback used only when transact returns false; nothing in this interface assigns
             * it.
             */
            public static BinderPool sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(binderCode);
                    // Flags 0 make the call synchronous, so this thread blocks until the remote
                    // side has written the reply.
                    boolean _status = mRemote.transact(TRANSACTION_queryBinder, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryBinder(binderCode);
                    }
                    // Rethrows any exception the remote side wrote with writeNoException's
                    // counterpart, before the binder is read.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    // Both Parcels are recycled on every path, including the fallback return and
                    // thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

        public static BinderPool getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    IBinder queryBinder(int binderCode) throws RemoteException;
}
