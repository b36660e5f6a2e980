/*
 * Maps a state to a copy whose headline is taken from the held form.
 */
package obfuscated

private class FormHeadlineUpdater(private val form: FormContract.Form) : (FormContract.State) -> FormContract.State {
    override fun invoke(state: FormContract.State): FormContract.State = state.copy(headline = form.headline)
}
