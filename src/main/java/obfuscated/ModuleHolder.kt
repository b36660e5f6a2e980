/*
 * Nests two empty annotated objects inside an empty annotated object.
 */
package obfuscated

@DataClassAnnotation
object ModuleHolder {

    @DataClassAnnotation
    object Level1Holder {
        @DataClassAnnotation
        object Level2Holder
    }
}
