/*
 * Lambda that calls bc6.a again with the captured enabled and onBack, ignoring its flags argument
 * and passing changed with bit 0 set via SE6.a.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Lambda

internal class ac6(
    private val enabled: Boolean,
    private val onBack: suspend (Flow<vW>) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        bc6.a(enabled, onBack, composer, SE6.a(changed or 1), default)
    }
}
