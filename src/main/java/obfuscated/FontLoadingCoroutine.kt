/*
 * Loads a typeface for each font of a Lottie composition from the app's assets and applies the
 * bold or italic style that the font's style name asks for. A font whose asset or style fails
 * keeps no typeface, and the loop goes on to the next font.
 */
package obfuscated

import android.content.Context
import android.graphics.Typeface
import com.airbnb.lottie.LottieComposition

internal suspend fun loadFontsFromAssets(composition: LottieComposition, context: Context, fontAssetsFolder: String?, fontFileExtension: String) {
    for (font in composition.fonts.values) {
        // Plain concatenation, for example a null folder, family Roboto and extension .ttf give
        // Roboto.ttf, so a folder needs its own trailing separator.
        val fontPath = fontAssetsFolder.orEmpty() + font.family + fontFileExtension
        val typefaceFamily = font.style
        var typeface: Typeface
        typeface = try {
            Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: Exception) {
            // The font keeps no typeface when its asset can't be loaded
            continue
        }
        try {
            val targetFace = typefaceFamily.contains("Italic")
            val targetWeight = typefaceFamily.contains("Bold")
            var style = Typeface.NORMAL
            if (targetFace && targetWeight) {
                style = Typeface.BOLD_ITALIC
            } else if (targetFace) {
                style = Typeface.ITALIC
            } else if (targetWeight) {
                style = Typeface.BOLD
            }
            // Derives a new typeface only when the loaded one lacks the wanted style.
            if (typeface.style != style) {
                typeface = Typeface.create(typeface, style)
            }
            font.typeface = typeface
        } catch (e: Exception) {
            // The font keeps no typeface when the style can't be applied
        }
    }
}
