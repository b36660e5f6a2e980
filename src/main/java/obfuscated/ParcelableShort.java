/*
 * Wraps a short value so it can travel through a Parcel or Java serialization. The parcel form
 * stores it as an int, and the creator narrows that int back to a short.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ParcelableShort extends ValueBase implements Parcelable, Serializable {
   static final long serialVersionUID = 1L;
   private short mValue;
   public static final Creator<ParcelableShort> CREATOR = new Creator<ParcelableShort>() {
      @Override
      public final ParcelableShort createFromParcel(Parcel parcel) {
         // The cast keeps the low 16 bits, so a value written by writeToParcel comes back exactly;
         // for example -5 is written as the int -5 and read back as -5.
         return new ParcelableShort((short)parcel.readInt());
      }

      @Override
      public final ParcelableShort[] newArray(int size) {
         return new ParcelableShort[size];
      }
   };

   public ParcelableShort(short value) {
      this.mValue = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.mValue);
   }

   /**
    * Leaves mValue at its default of 0.
    */
   public ParcelableShort() {
   }
}
