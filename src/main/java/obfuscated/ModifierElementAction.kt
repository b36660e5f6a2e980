/*
 * A zero-argument callback that casts its Modifier element to NodeCallback and calls notifyNode;
 * any other element type fails the cast.
 */
package obfuscated

import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function0

internal class ModifierElementAction(
    private val element: Modifier.c,
    private val owner: ElementHost,
) : LambdaBase<Unit>(arity = 0), Function0<Unit> {
    override fun invoke() {
        (element as NodeCallback).notifyNode()
    }
}
