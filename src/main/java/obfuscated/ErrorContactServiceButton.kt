/*
 * Composable content for a button showing the contact-service string and icon, handing
 * IconTextButton a remembered action that wraps onClick.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

@GeneratedMarker
internal class ErrorContactServiceButton(@JvmField val onClick: Function1<*, *>) : oi3<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When (changed and 0xb) equals 2 and composer.u() is true, nothing is emitted and only
        // composer.y() runs.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val text = H58.a(R.string.esim_activation_contact_service, composer)
            ButtonIconAlignment.BEFORE_TEXT
            val icon = ButtonIcons.icon(composer)
            // Remembered click action, recreated when the callback changes
            composer.O(-864362759)
            val callbackChanged = composer.N(onClick)
            var clickAction = composer.h()
            // A new LambdaGroup(17, onClick) is stored only when composer.N(onClick) returns true
            // or the slot holds Composer.a.b; otherwise the stored action is reused.
            if (callbackChanged || clickAction == Composer.a.b) {
                clickAction = LambdaGroup(17, onClick)
                composer.H(clickAction)
            }
            val action = clickAction as Function0<*>
            composer.G()
            IconTextButton(null, "error contact service button", text, false, icon, null, false, action, composer, 48, 105)
        }
    }
}
