/*
 * Annotation kept in the binary and allowed on property getters and setters, type parameters and
 * type uses.
 */
package obfuscated

@cU6
@tm8
@ma1
@Retention(AnnotationRetention.BINARY)
@Target(
   allowedTargets = [AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.TYPE]
)
annotation class TypeUseExperimentalMarker
