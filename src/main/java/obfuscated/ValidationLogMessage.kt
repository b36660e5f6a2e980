/*
 * Builds the validation log text only when invoked, by appending the result holder's string form.
 */
package obfuscated

internal class ValidationLogMessage(private val result: ResultHolder2<Boolean>) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return "SMS Channel validation finished with result: " + this.result
    }
}
