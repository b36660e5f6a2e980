/*
 * Holds a single mutable, nullable HolderValue field in a nested object, which starts as null.
 */
package obfuscated

@DataClassAnnotation
object SingletonHolder9 {
    @GeneratedMarker
    @DataClassAnnotation
    object Holder {
        @JvmField
        var cachedValue: HolderValue? = null
    }
}
