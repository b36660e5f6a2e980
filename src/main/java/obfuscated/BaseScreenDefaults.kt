package obfuscated

/**
 * Passes fixed null, false and zero arguments to BaseScreen.
 */
class BaseScreenDefaults protected constructor() : BaseScreen(null, null, null, false, false, null, 0) {
    class NonInstantiableBase private constructor()
    class EmptyBase
}
