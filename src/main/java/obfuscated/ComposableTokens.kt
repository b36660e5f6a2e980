/*
 * Groups six empty nested token objects, named for shape, color, type, spacing, icon and
 * elevation, under one object.
 */
package obfuscated

@DataClassAnnotation
object ComposableTokens {

    @DataClassAnnotation
    object ShapeToken

    @DataClassAnnotation
    object ColorToken

    @DataClassAnnotation
    object TypeToken

    @DataClassAnnotation
    object SpacingToken

    @DataClassAnnotation
    object IconToken

    @DataClassAnnotation
    object ElevationToken
}
