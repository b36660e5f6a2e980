/*
 * Maps a screen state to a new one through copyDefault, passing the captured enabled value and 767
 * and leaving the other three arguments null.
 */
package obfuscated

internal class EnabledStateUpdater(internal val isEnabled: Boolean) :
    LambdaBase<ScreenStateHolder.State>(1), Function1<ScreenStateHolder.State, ScreenStateHolder.State> {

    override fun invoke(receiver: ScreenStateHolder.State): ScreenStateHolder.State {
        // Copies the state, replacing only the enabled flag.
        return ScreenStateHolder.State.copyDefault(receiver, null, null, null, isEnabled, 767)
    }
}
