/*
 * Collects scoreModel.m.b into a ToggleEnabledCollector; the Nothing return type means it never
 * returns normally.
 */
package obfuscated

internal class ScoreModelViewAttachedCollector(private val scoreModel: ScoreModel) {
    suspend operator fun invoke(): Nothing {
        scoreModel.m.b.collect(ToggleEnabledCollector(scoreModel))
    }
}
