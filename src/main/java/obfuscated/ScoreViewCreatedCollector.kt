/*
 * Passes a ScoreStateUpdate built from the owner and the showScore flag to owner.state.update.
 */
package obfuscated

internal class ScoreViewCreatedCollector(
    private val owner: ScoreModel
) {

    suspend fun collect(showScore: Boolean) = owner.state.update(
        ScoreStateUpdate(owner, showScore)
    )
}
