/*
 * Three nested singleton objects with no members: Outer sits inside the holder, and Leaf sits
 * inside Outer.
 */
package obfuscated

@DataClassAnnotation
object NestedObjectHolder {
    @DataClassAnnotation
    object Outer {
        @DataClassAnnotation
        object Leaf
    }
}
