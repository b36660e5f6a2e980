/*
 * Restart lambda that calls the tab row composable again with the captured modifier, colors,
 * indicator, divider and tab content.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class TabRowContent(
  internal val modifier: Modifier,
  internal val containerColor: Long,
  internal val contentColor: Long,
  internal val indicator: Function3<List<TabSlot>, Composer, Int, Unit>,
  internal val divider: Function2<Composer, Int, Unit>,
  internal val tabs: Function2<Composer, Int, Unit>,
  internal val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  public override fun invoke(composer: Composer, changed: Int) {
    // Bit 0 is set on the stored flags before ComposeBits.updateChangedFlags turns them into the
    // flags for this new call.
    ContractSelectionHeaderKt.tabRow(
      this.modifier,
      this.containerColor,
      this.contentColor,
      this.indicator,
      this.divider,
      this.tabs,
      composer,
      ComposeBits.updateChangedFlags(this.changedFlags or 1)
    );
  }
}
