/*
 * Shows the dialog only while the state still holds a dialog reference; dismiss calls close
 * unconditionally.
 */
package obfuscated

@TypeMarker
public class DialogPresenter(
    @JvmField val state: DialogState
) : DialogController {

    override fun show() {
        if (state.dialogReference.get() != null) {
            state.callback.showDialog()
        }
    }

    override fun dismiss() {
        state.callback.close()
    }
}
