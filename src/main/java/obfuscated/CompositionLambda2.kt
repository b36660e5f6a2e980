/*
 * Each invoke wraps the current composition in a new CompositionWrapper and ignores the scope.
 * composition must be assigned first, or the lateinit read throws.
 */
package obfuscated

internal class CompositionLambda2 : Lambda2(0), Function1<EmptyMarker92, CompositionResult> {
    internal lateinit var composition: CompositionHolder

    override fun invoke(scope: EmptyMarker92): CompositionResult {
        val current = composition
        return CompositionWrapper(current)
    }
}
