/*
 * On first access, the object's initializer constructs a LongHashSet(0) and discards it.
 */
package obfuscated

object ConstantsHolder3 {
    init {
        LongHashSet(0)
    }
}
