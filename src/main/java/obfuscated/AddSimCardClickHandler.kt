/*
 * No-argument callback that sends SimCardScreenAction.AddSimCardClick to the supplied onClick
 * handler each time it is invoked.
 */
package obfuscated

internal class AddSimCardClickHandler(val onClick: (SimCardScreenAction) -> Unit) : () -> Unit {
    override fun invoke() = onClick(SimCardScreenAction.AddSimCardClick)
}
