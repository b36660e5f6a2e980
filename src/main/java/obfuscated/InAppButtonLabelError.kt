/*
 * Function object that returns the error message for an in-app button with an empty label.
 */
package obfuscated

internal object InAppButtonLabelError : () -> String {

    override fun invoke(): String {

        return "In-app button infos require a nonempty label"
    }

}
