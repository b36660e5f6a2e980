/*
 * Holds two keyed composable lambdas, built once, that wrap EmptyContentFirst and
 * EmptyContentSecond under fixed keys.
 */
package obfuscated

object ComposableSingletons {
    val firstContent: KeyedComposableLambda = KeyedComposableLambda(954879418, EmptyContentFirst, false)

    val secondContent: KeyedComposableLambda = KeyedComposableLambda(1918065384, EmptyContentSecond, false)
}
