/*
 * A singleton holding two nested singleton objects, none of which declares any members.
 */
package obfuscated

@DataClassAnnotation
object EmptyUtils {
    @DataClassAnnotation
    object EmptyUtilsFirst
    @DataClassAnnotation
    object EmptyUtilsSecond
}
