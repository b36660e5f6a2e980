/*
 * Composable body for the SIM card screen root. It fills the available space, tags it "sim card
 * root" for tests and passes the theme's background color to BorderedBox. The BorderedBox content
 * is SimCardRootBody, built from the same state and onAction.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

private class SimCardRootContent(
    val state: SimCardListState,
    val onAction: (ActionType) -> Unit,
  ) : Function2<Composer, Int, Unit> {
    override fun invoke(
      composer: Composer,
      changed: Int,
    ) {
      // If changed masked with 0xb equals 2 and composer.u() is true, only composer.y() runs and
      // nothing is emitted.
      if ((changed and 0xb) == 2 && composer.u()) {
        composer.y()
      } else {
        val modifier = Modifier.fillMaxSize()
          .testTag("sim card root")
        val color = ThemeProvider.colors(composer).backgroundColor()
        val onAction = onAction
        val state = state
        BorderedBox(
          modifier,
          null,
          color,
          0L,
          null,
          0f,
          ComposableLambdas.create(1221290108, composer, SimCardRootBody(state, onAction)),
          composer,
          1572870,
          58,
        )
      }
    }

}
