/*
 * Renders ProgressCard with the given title, fixed SettingsFlags and a content lambda built from
 * items and value.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ProgressCardContent(val title: ConfigBlockInvoker, val items: String, val value: ArrayList<Any?>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only composer.y() runs when changed masked by 0xb equals 2 and composer.u() is true.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val flags = SettingsFlags(4, true, true)
            val content = ComposableLambdas.create(-1367666397, composer, ProgressCardLambda(items, value))
            ProgressCard.render(title, flags, content, composer, 384, 0)
        }
    }
}
