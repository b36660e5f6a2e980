/*
 * Predicate object that accepts composable info whose name is exactly remember.
 */
package obfuscated

object RememberFilter : Function1<ComposableInfo, Boolean> {
    override fun invoke(composableInfo: ComposableInfo): Boolean = composableInfo.name == "remember"
}
