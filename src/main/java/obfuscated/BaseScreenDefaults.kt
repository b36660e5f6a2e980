package obfuscated

import de.talvovio.meincongstar.core.ui.AbstractScreen

/**
 * Passes fixed null, false and zero arguments to AbstractScreen.
 */
class BaseScreenDefaults protected constructor() : AbstractScreen(null, null, null, false, false, null, 0) {
    class NonInstantiableBase private constructor()
    class EmptyBase
}
