/*
 * Client-side binder proxy that turns each call into a Parcel transaction on the `remote` IBinder.
 * Every method follows the same sequence: it obtains a data and a reply parcel and writes the
 * interface token. It then writes its arguments in a fixed order, transacts with its own code (2,
 * 3, 7, 8 or 11), rethrows any remote failure, reads an int result and recycles both parcels.
 * Argument order and transaction codes must match what the receiving side reads. `remote` must be
 * assigned before any call.
 */
package app.browser.ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.browser.callback.SessionCallback;

public final class ServiceProxy implements ServiceInterface {
    /**
     * Assigned from outside the class; if it is still null, every call throws NullPointerException
     * at transact.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sent as transaction 8: the callback binder, then the name string, then the bundle with a
     * presence flag; the reply int is returned unchanged.
     */
    public final int sendExtraCommand(SessionCallback callback, String name, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeString(name);
            writeTypedObject(data, bundle);
            this.remote.transact(8, data, reply, 0);
            // Must come before readInt, because the reply begins with an exception header; a
            // remote failure is rethrown here instead of being read as a result.
            reply.readException();
            return reply.readInt();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean mayLaunchUrl(SessionCallback callback, Uri uri) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            writeTypedObject(data, uri);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            // Any non-zero reply int counts as true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean prefetchUriWithExtras(SessionCallback callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            writeTypedObject(data, uri);
            writeTypedObject(data, bundle);
            // Transaction 11 carries the uri and then the bundle, each preceded by its own 0/1
            // flag, so either may be null.
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isSessionBound(SessionCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean warmUpBrowser() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceInterface.DESCRIPTOR);
            // A fixed zero long is the only argument after the token.
            data.writeLong(0L);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Writes a nullable parcelable: a 0 for null, else a 1 and the object. */
    private static void writeTypedObject(Parcel parcel, Parcelable value) {
        // The receiver must read this flag before trying to unpack the object.
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
