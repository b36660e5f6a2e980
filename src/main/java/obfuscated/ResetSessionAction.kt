/*
 * Sets flagA on the owner's main pass, and sets updateData on the optional pass when one exists.
 */
package obfuscated

private class ResetSessionAction(private val owner: SessionOwner) : kotlin.Function0<kotlin.Unit> {
  override fun invoke() {
    val state = owner.layoutState
    state.mainPass.flagA = true
    state.optionalPass?.updateData = true
  }
}
