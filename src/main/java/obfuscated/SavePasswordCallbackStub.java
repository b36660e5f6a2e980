/*
 * Binder stub for the save-password callback interface. Transaction 1 reads a Status and then a
 * SavePasswordResult in that order, requires that no data is left, and delivers both with the
 * callback of this object cast to SavePasswordCallbackImpl. Other codes return false, and a
 * subclass of any other type fails that cast.
 */
package obfuscated;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class SavePasswordCallbackStub extends BinderStub implements SavePasswordCallback {
  public SavePasswordCallbackStub() {
    super("com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code == 1) {
      Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
      SavePasswordResult result = (SavePasswordResult) ParcelHelper.readParcelable(data, SavePasswordResult.CREATOR);
      ParcelHelper.enforceNoDataAvail(data);
      SavePasswordCallbackImpl impl = (SavePasswordCallbackImpl) this;
      SavePasswordResults.deliver(status, result, impl.callback);
      return true;
    } else {
      return false;
    }
  }
}
