package app.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for remote AIDL interface proxies: holds the remote {@link IBinder}
 * and its interface descriptor, and offers helpers to build request parcels
 * and send them to the remote side.
 */
public class BinderProxy implements app.common.AccountAccessor {

    /**
     * The binder every transaction goes to; asBinder returns it for every kind.
     */
    public final IBinder remote;
    public final String descriptor;

    /** Variant tag; every variant behaves the same in this class. */
    public final int kind;

    public BinderProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            default:
                return remote;
            case 1:
                return remote;
            case 2:
                return remote;
        }
    }

    /** Synchronous round-trip; returns the reply parcel after rethrowing remote exceptions. */
    public Parcel transactSafely(Parcel data, int code) {
        // Ownership: data is always recycled here, even when the call fails; the returned reply
        // belongs to the caller, who must recycle it.
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                // A reply that failed with a runtime exception is recycled before the exception
                // propagates, so callers never receive it.
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave through here undeclared, so callers
            // need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Synchronous round-trip that may throw {@link RemoteException}; returns the
     * reply parcel after reading the standard exception header.
     */
    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Fire-and-forget transact carrying FLAG_ONEWAY. */
    public void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            // A one-way call passes no reply parcel; flag 1 makes transact return without waiting
            // for the remote side.
            remote.transact(code, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    /** Same as {@link #transactSafely} but discards the reply. */
    public void transactVoid(Parcel data, int code) {
        Parcel reply = transactSafely(data, code);
        reply.recycle();
    }

    /** Pre-writes the binder interface token, ready for arguments. */
    public Parcel obtainRequestParcel() {
        switch (kind) {
            default:
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(descriptor);
                return parcel;
            case 1:
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(descriptor);
                return request;
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is thrown unchanged; the
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
