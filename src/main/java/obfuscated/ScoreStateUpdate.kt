/*
 * Maps a state to its update, using a ScoreContent.Value built from the owner's ScoreConfig and
 * the captured score.
 */
package obfuscated

/**
 * Puts the given score into the state.
 */
internal class ScoreStateUpdate(private val owner: ScoreScreenModel, private val score: Int): Function1<ScoreStore.State, ScoreStore.State> {
    override fun invoke(state: ScoreStore.State): ScoreStore.State {
        // A score of -1 or less is allowed only when the requirement is inactive.
        val allow = score > -1 || !(owner.holder as ScoreConfig).requirement.active
        val numberFormat = (owner.holder as ScoreConfig).format
        return state.update(ScoreContent.Value((owner.holder as ScoreConfig).entry.data, score, allow, numberFormat, ScoreTexts.from(score)))
    }
}
