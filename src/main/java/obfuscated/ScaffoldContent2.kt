/*
 * A composable body that passes state.progressState and callback to
 * SimCardListComposable.showStateContent, together with a cached SectionContent built from the
 * same state and callback. When (i and 11) equals 2 and composer.u() returns true, it calls
 * composer.y() instead.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class ScaffoldContent2
constructor(val state: ContractDetailsCardUiState, val callback: Function1<*, *>) :
    Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, i: Int) {
    if ((i and 11) != 2 || !composer.u()) {
      SimCardListComposable.showStateContent(
          state.progressState,
          false,
          callback,
          null,
          ComposableLambdas.rememberLambdaCached(
              601939716, composer, SectionContent(state, callback)),
          composer,
          24576,
          10)
    } else {
      composer.y()
    }
  }
}
