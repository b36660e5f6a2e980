/*
 * Rebuilds a ParcelableFlag from a parcel by reading fields up to the end position given in the
 * header and keeping the value of field 1 as the flag.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagCreator implements Parcelable.Creator<ParcelableFlag> {
   @Override
   public final ParcelableFlag[] newArray(int size) {
      return new ParcelableFlag[size];
   }

   @Override
   public final ParcelableFlag createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      // Stays false when the parcel holds no field with id 1.
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         // The char cast keeps the low 16 bits of the header, which are compared as the field id.
         int header = parcel.readInt();
         // Field id 1 holds the flag; anything else is skipped.
         if ((char)header != 1) {
            ParcelReader.skipField(parcel, header);
         } else {
            // If field 1 appears more than once, the last value read wins.
            flag = ParcelReader.readBoolean(parcel, header);
         }
      }

      ParcelReader.ensureEnd(parcel, end);
      return new ParcelableFlag(flag);
   }
}
