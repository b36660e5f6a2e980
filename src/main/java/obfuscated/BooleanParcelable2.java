/*
 * Wraps one boolean so it can travel in a Parcel or through Java serialization. The value is
 * written as a single int, 1 for true and 0 for false. CREATOR reads it back by testing for
 * exactly 1, so any other stored int decodes as false.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BooleanParcelable2 extends AbstractCallbackHandler implements Parcelable, Serializable {
   static final long serialVersionUID = 1L;
   public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new Parcelable.Creator<BooleanParcelable2>() {
      @Override
      public final BooleanParcelable2 createFromParcel(Parcel parcel) {
         return new BooleanParcelable2(parcel.readInt() == 1);
      }

      @Override
      public final BooleanParcelable2[] newArray(int size) {
         return new BooleanParcelable2[size];
      }
   };
   /**
    * Starts as false when the no-argument constructor is used.
    */
   private boolean mValue;

   public BooleanParcelable2(boolean value) {
      this.mValue = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.mValue ? 1 : 0);
   }

   public BooleanParcelable2() {
   }
}
