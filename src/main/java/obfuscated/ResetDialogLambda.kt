/*
 * Private singleton function that calls Am7.q on its receiver, passing zero.
 */
package obfuscated

private object ResetDialogLambda : nd4<Unit>(1), (Fm7) -> Unit {
    override fun invoke(receiver: Fm7) {
        Am7.q(receiver, 0)
    }
}
