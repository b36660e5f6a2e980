/*
 * Parcelable extension that holds no state and reports its device public key as false. Every
 * instance equals any other, all share one hash and string, and writing puts a single int 0 inside
 * an object header.
 */
package obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@ClassKeep.ParcelFieldMarker
public final class DevicePublicKeyExtension extends SafeParcelableBase {
    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new DevicePublicKeyExtensionCreator();

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DevicePublicKeyExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false});
    }

    @Override
    public final String toString() {
        return "DevicePublicKeyExtension{devicePublicKey=false}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value beginHeader returns must be passed to finishHeader, so the field writes stay
        // between the two calls.
        int beginObjectHeader = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeSmallHeader(out, 1, 4);
        out.writeInt(0);
        ParcelWriter.finishHeader(out, beginObjectHeader);
    }
}
