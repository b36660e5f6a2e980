/*
 * Holds an image bitmap together with the function run on action click.
 */
package obfuscated

import android.graphics.Bitmap

@TypeMarker
data class AvatarPreset(
    val image: Bitmap,
    val onActionClick: SwitchFunction
)
