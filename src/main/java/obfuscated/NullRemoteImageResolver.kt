/*
 * RemoteImageResolver that resolves no Uri, never reports a cached image, and gives a size of -1
 * by -1. It keeps no state, so parceling writes nothing and unparceling builds a fresh instance.
 */
package obfuscated

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size

class NullRemoteImageResolver : RemoteImageResolver {
    override fun resolveRemoteUrl(remoteUrl: String): Uri? = null

    override fun isCached(remoteUrl: String): Boolean = false

    /**
     * Returns a non-null Size whose sides are both -1 instead of returning null.
     */
    override fun getImageSize(remoteUrl: String): Size? = Size(-1, -1)

    override fun describeContents(): Int = 0

    /**
     * Writes nothing because the class has no fields, and createFromParcel reads nothing back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<NullRemoteImageResolver> {
        override fun createFromParcel(parcel: Parcel): NullRemoteImageResolver = NullRemoteImageResolver()

        override fun newArray(size: Int): Array<NullRemoteImageResolver?> = arrayOfNulls(size)
    }
}
