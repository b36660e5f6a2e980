/*
 * Stores every argument of a scrollable tab row call. invoke forwards all the stored values to
 * TabRowComposables.scrollableTabRow together with the composer it receives.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TabRowLambda(
    @JvmField val edgePadding: Float,
    @JvmField val selectedTabIndex: Int,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val modifier: Modifier,
    @JvmField val indicator: Function3<List<TabPositionData>, Composer, Int, UnitValue>,
    @JvmField val divider: TwoArgFunction<Composer, Int, UnitValue>,
    @JvmField val tabs: TwoArgFunction<Composer, Int, UnitValue>,
    @JvmField val scrollState: ContentState
) : LambdaBase<UnitValue>(2), TwoArgFunction<Composer, Int, UnitValue> {

    override fun invoke(composer: Composer, flags: Int): UnitValue {
        TabRowComposables.scrollableTabRow(
            selectedTabIndex, indicator, modifier, containerColor, contentColor, edgePadding, divider, tabs,
            scrollState, composer, ChangedFlags.update(changed or 1), defaultFlags
        )
        return UnitValue.INSTANCE
    }
}
