/*
 * Holds one shared ComposeLayout wrapping EmptyContentLambda under a fixed key.
 */
package obfuscated

object SingletonsHolder {

    val cachedContent: ComposeLayout = ComposeLayout(
            1102820784,
            EmptyContentLambda,
            false,
        )

}
