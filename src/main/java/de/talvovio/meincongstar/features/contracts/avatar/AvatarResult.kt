package de.talvovio.meincongstar.features.contracts.avatar

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** A stored avatar picture: its name (the phone number it belongs to), file path and date. */
data class AvatarResult(
    val name: String,
    val uri: String,
    val lastModified: Long,
) {
    /** The picture, or null when the file can't be decoded. */
    val bitmap: Bitmap? get() = BitmapFactory.decodeFile(uri)
}
