/*
 * Holds one compile-time integer constant, zero, which Kotlin inlines at each use.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
@SingletonAnnotation
public object ConstantsHolder  {
    const val ZERO: Int = 0
}
