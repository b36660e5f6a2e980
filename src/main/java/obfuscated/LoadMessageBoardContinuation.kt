/*
 * Suspends on the owner's loadMessageBoard, always passing false, and returns its result.
 */
package obfuscated

private class LoadMessageBoardContinuation(
    private val owner: MessageBoardViewModel,
) {

    suspend fun loadMessageBoard() = owner.loadMessageBoard(false)
}
