/*
 * Binder base class that registers itself as the local interface for its descriptor. It routes
 * each incoming transaction to onCustomTransact. Codes above the user range reach it only when the
 * superclass does not handle them, and user-range codes must first pass the interface-token check.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
   public InterfaceStub(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above the user range go to the framework first
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // enforceInterface throws when the parcel's token differs from this descriptor, so those
         // calls never reach onCustomTransact.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.onCustomTransact(code, data, reply);
   }

   /**
    * By default every code is reported as unhandled by returning false; subclasses override this
    * to serve their codes.
    */
   public boolean onCustomTransact(int code, Parcel data, Parcel reply) {
      return false;
   }
}
