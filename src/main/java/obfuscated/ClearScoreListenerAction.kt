/*
 * Invoking it detaches the score view's selection listener by passing null.
 */
package obfuscated

internal class ClearScoreListenerAction(
    private val scoreChanges: ScoreView
) :
    Function0<Unit> {
    public override fun invoke() {
        scoreChanges.setScoreSelectedListener(null)
    }
}
