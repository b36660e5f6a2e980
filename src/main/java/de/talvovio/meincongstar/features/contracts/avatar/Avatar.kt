/*
 * Pairs an msisdn with an image file path and decodes that file into a Bitmap, or null if it
 * cannot be decoded.
 */
package de.talvovio.meincongstar.features.contracts.avatar

import android.graphics.Bitmap
import android.graphics.BitmapFactory

data class Avatar(
    val msisdn: String,
    private val filePath: String,
    private val lastEdited: Long
) {

    fun loadBitmap(): Bitmap? = BitmapFactory.decodeFile(filePath)

}
