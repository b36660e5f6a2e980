package obfuscated

import kotlin.jvm.functions.Function1

/**
 * Lambda used for the semantics modifier on the drag handle.
 */
internal class DragHandleSemanticsLambda(private val dragHandleDescription: String) : Function1<SemanticsScope, Unit> {

    override fun invoke(scope: SemanticsScope) {
        // Sets the given text as the handle's semantics description.
        SemanticsKt.setDescription(scope, dragHandleDescription)
    }

}
