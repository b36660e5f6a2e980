/*
 * Composes the push permission activation button. Unless the changed bits and composer.u() send it
 * to composer.y(), it loads the localized label, a default icon placed before the text, and a
 * remembered click action built from onClick. It then hands all of these to IconTextButton.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.runtime.Composer

@GeneratedMarker
internal class PushPermissionButtonContent(val onClick: Function1<*, *>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When this check holds, nothing in the else branch runs, so the label, icon and click
        // action are not rebuilt on that pass.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val text = StringResources.stringResource(
                de.talvovio.meincongstar.R.string.esim_push_permission_activate_button,
                composer
            )
            val iconPosition = ButtonIconAlignment.BEFORE_TEXT
            val icon = ButtonIcons.defaultIcon(composer)
            composer.O(1601197778)
            val callback = onClick
            val callbackChanged = composer.N(callback)
            // Whatever is read here is reused unless the test below replaces it with a new
            // CallbackAdapter around the current onClick.
            var remembered = composer.h()
            // Creates and remembers the click action when the callback changed or nothing is remembered yet
            if (callbackChanged || remembered == Composer.a.b) {
                remembered = CallbackAdapter(23, callback)
                composer.H(remembered)
            }
            val clickAction = remembered as Function0<*>
            composer.G()
            IconTextButtons.IconTextButton(
                null,
                "push permission button",
                text,
                false,
                icon,
                null,
                false,
                clickAction,
                composer,
                48,
                105,
            )
        }
    }
}
