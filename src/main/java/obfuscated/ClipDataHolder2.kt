/*
 * Wraps one ClipData value in a class marked with StableMarker.
 */
package obfuscated

import android.content.ClipData

@StableMarker
class ClipDataHolder2(
    val clipData: ClipData,
)
