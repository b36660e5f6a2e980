/*
 * Each invoke builds a fresh ComposableRegistry, applies latestContent's current lambda to it as
 * receiver, and returns it.
 */
package obfuscated

internal class ContentHolderFactory(
    latestContent: MutableState<ComposableRegistryScope.() -> Unit>,
) : Function0<ComposableRegistry> {
    private val latestContent: State<ComposableRegistryScope.() -> Unit> = latestContent

    override fun invoke(): ComposableRegistry {

        val registry = ComposableRegistry()
        latestContent.value(registry)

        return registry

    }
}
