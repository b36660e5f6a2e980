/*
 * Captures a dialog call's arguments so Compose can rerun it: invoke passes them back to Hm.a with
 * the lowest bit of changed set, ignoring the flags argument.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class DialogLambda(
    private val onDismissRequest: Function0<Unit>,
    private val properties: p42,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> { 
	override fun invoke(composer: Composer, flags: Int) {
		Hm.a(onDismissRequest, properties, content, composer, SE6.a(changed or 1), default)
	}
}
