package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Captures one ImageContent call: painter, description, modifier, tint, change mask and default
 * flags.
 */
internal class PainterContent(private val painter: oK5, private val contentDescription: String?, private val modifier: Modifier, private val tint: Long, private val changed: Int, private val defaultFlags: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // Forces bit 0 of changed through ComposeBits.a(changed or 1); the incoming flags are
        // ignored.
        ImageContent(this.painter, this.contentDescription, this.modifier, this.tint, composer, ComposeBits.a(this.changed or 1), this.defaultFlags)
    }
}
