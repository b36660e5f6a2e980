/*
 * Wraps an EnumMappings value as a suspending function that takes a CoroutineScope and returns
 * Unit.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

@Suppress("ConstructorParameterNaming", "unused")
internal class ModalSheetStateLambda(
    private val sheetState: EnumMappings
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }

}
