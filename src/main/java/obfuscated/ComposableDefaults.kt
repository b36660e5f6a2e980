/*
 * Singleton exposing one shared color provider and one shape provider.
 */
package obfuscated

@DataClassAnnotation
object ComposableDefaults {
    val ColorDefaults = ColorDefaultsProvider()

    val ShapeDefaults = ShapeDefaultsProvider()
}
