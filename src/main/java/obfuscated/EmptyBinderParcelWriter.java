/*
 * Writes an empty payload, a null strong binder followed by a zero int, then hands the parcel to
 * the wrapper with 8 as the second argument.
 */
package obfuscated;

import android.os.Parcel;

final class EmptyBinderParcelWriter extends ParcelWriterBase {
   @Override
   public final void writeEmpty(ParcelWrapper wrapper) {
      Parcel parcel = wrapper.obtainParcel();
      int marker = ParcelUtils.marker;
      parcel.writeStrongBinder(null);
      parcel.writeInt(0);
      wrapper.sendParcel(parcel, 8);
   }
}
