/*
 * Open generic class with three marker annotations and a zero constant.
 */
package obfuscated

@Marker2
@Marker1
@Marker3
open class ConstantsHolder11<T> {

    companion object {
        const val DEFAULT: Int = 0
    }
}
