/*
 * When invoked, passes the receiver and the held contentDescription to Am7.j.
 */
package obfuscated

internal class SetContentDescriptionLambda2(private val contentDescription: String) :
  nd4<Unit>(1), (Fm7) -> Unit {
  override fun invoke(receiver: Fm7) {
    Am7.j(receiver, contentDescription)
  }
}
