/*
 * Gives one shared instance each of three view factories, created on first access.
 */
package obfuscated

@ApiMarker
object ViewFactories {
    val primary = PrimaryViewFactory()
    val tertiary = TertiaryViewFactory()
    val quaternary = QuaternaryViewFactory()
}
