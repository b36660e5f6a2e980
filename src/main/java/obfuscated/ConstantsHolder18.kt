/*
 * Namespace object holding two nested, empty singleton objects.
 */
package obfuscated

object ConstantsHolder18 {
    object ConstantsHolderFirst

    object ConstantsHolderSecond
}
