/*
 * Chains two NavRequests. applyTo always applies current, then applies next only when condition is
 * null or returns true for the state. resolve consults next alone.
 */
package obfuscated

@DataClassAnnotation
public data class ThenRule(
    public val current: NavRequest,
    public val next: NavRequest,
    public val condition: (NavState.() -> Boolean)?,
  ) : NavRequest() {
    override fun applyTo(state: NavState) {
      current.applyTo(state)
      if (condition == null || condition(state)) {
        next.applyTo(state)
      }
    }

    override fun resolve(state: NavState): NavOutcome = next.resolve(state)

    override fun toString(): String = "Then(current=$current, next=$next, condition=$condition)"
}
