/*
 * Wraps one int that can travel through a Parcel or through Java serialization. The parcel carries
 * only that int, so writeToParcel and CREATOR each handle one matching writeInt/readInt pair.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IntValueParcelable extends ObservableValueBase implements Parcelable, Serializable {
    static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<IntValueParcelable> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads back the single int that writeToParcel wrote. Any added field must be written
            // and read in the same order.
            return new IntValueParcelable(parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new IntValueParcelable[size];
        }
    };
    private int mValue;

    /**
     * Leaves mValue at its default of 0.
     */
    public IntValueParcelable() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mValue);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public IntValueParcelable(int value) {
        this.mValue = value;
    }
}
