package obfuscated

import de.talvovio.meincongstar.core.util.DerivedStateFlow

/**
 * The survey as the screens use it: the general feedback form and the answers to an intercept
 * (each calls back with the intercept's id when the SDK can't start it).
 */
interface Survey {
    val isEnabled: DerivedStateFlow<Boolean>

    fun showFeedbackForm()

    fun acceptIntercept(onIntercept: (String) -> Unit)

    fun declineIntercept(onIntercept: (String) -> Unit)

    fun deferIntercept(onIntercept: (String) -> Unit)
}
