/*
 * Single-argument function that takes a possibly null Editable and does nothing.
 */
package obfuscated

import android.text.Editable
import kotlin.jvm.internal.Lambda

class EditableNoOp :
    Lambda<Unit>(1),
    Function1<Editable?, Unit> {

    override fun invoke(
        editable: Editable?
    ) = Unit
}
