/*
 * Interface with one method returning a StyledLabel; getSlot does not use the type parameter T.
 */
package obfuscated

interface SlotProvider3<T> {

    fun getSlot(): StyledLabel
}
