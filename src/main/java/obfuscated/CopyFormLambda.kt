/*
 * Returns a copy of each entry carrying the captured form's value.
 */
package obfuscated

internal class CopyFormLambda(private val form: PinModel.Form) : (PinModel.Entry) -> PinModel.Entry {
    override fun invoke(pin: PinModel.Entry): PinModel.Entry {
        return PinModel.Entry.copy(pin, null, null, this.form.value, 7)
    }
}
