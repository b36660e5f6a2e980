/*
 * Nests empty annotated singleton objects in four groups; the first, third and fourth each hold
 * one inner object, and the second holds none.
 */
package obfuscated

@DataClassAnnotation
object NestedNamespace {
    @DataClassAnnotation
    object FirstGroup {
        @DataClassAnnotation
        object FirstGroupInner
    }

    @DataClassAnnotation
    object SecondGroup

    @DataClassAnnotation
    object ThirdGroup {
        @DataClassAnnotation
        object ThirdGroupInner
    }

    @DataClassAnnotation
    object FourthGroup {
        @DataClassAnnotation
        object FourthGroupInner
    }
}
