/*
 * Groups three empty singleton objects, each marked with DataClassAnnotation, inside one holder
 * object.
 */
package obfuscated

@DataClassAnnotation
object ActionHolder {
    @DataClassAnnotation
    object Action1

    @DataClassAnnotation
    object Action2

    @DataClassAnnotation
    object Action3
}
