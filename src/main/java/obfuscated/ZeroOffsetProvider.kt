/*
 * An ItemOffsetProvider that ignores its input and always returns zero; for example, 37.5 gives 0.
 */
package obfuscated

class ZeroOffsetProvider : ItemOffsetProvider {
    override fun offset(inputOffset: Float): Float = 0f
}
