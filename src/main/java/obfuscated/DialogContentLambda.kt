/*
 * Single-argument lambda that ignores its scope and wraps the stored dialog state in
 * DialogContentBody.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

@ClassMarker
internal class DialogContentLambda(private val dialog: AlertDialogState) :
    Lambda<DialogContentResult>(1), (EffectScope) -> DialogContentResult {
    override fun invoke(scope: EffectScope): DialogContentResult {
        return DialogContentBody(dialog)
    }
}
