/*
 * Collects state with a TextInputSessionCollectorStep built around the given composeImm.
 */
package obfuscated

internal class TextInputSessionCollector(
  private val state: StateHolder,
  private val composeImm: ComposeImm
) {
    suspend fun invoke(scope: LaunchScope) {
        state.collect(TextInputSessionCollectorStep(composeImm))
        throw NullPointerException()
    }
}
