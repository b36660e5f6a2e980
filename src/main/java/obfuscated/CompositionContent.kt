/*
 * Captures every argument of one qG4.a call so the call can be replayed later with a supplied
 * composer. The captured values are the composition, a progress provider, the modifier, rendering
 * switches, dynamic properties, alignment, content scale, the font map, the async setting, safe
 * mode, two change masks and default flags.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.graphics.Typeface

internal class CompositionContent(private val composition: AG4, private val progress: () -> Float, private val modifier: Modifier, private val outlineMasksAndMattes: Boolean, private val applyOpacityToLayers: Boolean, private val applyShadowToLayers: Boolean, private val enableMergePaths: Boolean, private val renderMode: CM6, private val maintainOriginalImageBounds: Boolean, private val dynamicProperties: DynamicProperties?, private val alignment: Ci, private val contentScale: Alignment2, private val clipToCompositionBounds: Boolean, private val clipTextToBoundingBox: Boolean, private val fontMap: Map<String, Typeface>?, private val asyncUpdates: UG, private val safeMode: Boolean, private val changed: Int, private val changed1: Int, private val defaultFlags: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The first change mask is ORed with 1 before going through ComposeBits.a. The second goes
        // through ComposeBits.a as is, defaultFlags is passed unchanged, and the incoming flags
        // are ignored.
        qG4.a(this.composition, this.progress, this.modifier, this.outlineMasksAndMattes, this.applyOpacityToLayers, this.applyShadowToLayers, this.enableMergePaths, this.renderMode, this.maintainOriginalImageBounds, this.dynamicProperties, this.alignment, this.contentScale, this.clipToCompositionBounds, this.clipTextToBoundingBox, this.fontMap, this.asyncUpdates, this.safeMode, composer, ComposeBits.a(this.changed or 1), ComposeBits.a(this.changed1), this.defaultFlags)
    }
}
