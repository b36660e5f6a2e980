/*
 * Holds default tab indicator values and a composable function that builds change flags for its
 * arguments and draws a bordered box around the tab row. When the body runs, the content colour
 * comes from ContentColors.contentColorFor and the divider from TabDividers.standard, unless bit 1
 * of changed is set and g0 returns false. Afterwards, when a0 returns a scope, a restart object
 * holding the resolved values is attached to it.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@ClassMarker
object TabIndicatorDefaults {
  @JvmField
  val height: Float = 90f

  // Content colour and divider are always replaced by their defaults unless the group is skipped.
  @JvmStatic
  fun TabIndicatorContent(
    selectedTabIndex: Int,
    modifier: Modifier,
    containerColor: Long,
    contentColor: Long,
    indicator: ComposableLambda,
    divider: ComposableLambda,
    tabs: ComposableLambda,
    composer: Composer,
    changed: Int,
  ) {
    var contentColorValue = contentColor
    val restartGroup = composer.r(113221600)
    // Each argument adds one of two flag values only when its slot in changed is zero; e.g.
    // changed 0 gives 4 here if k returns true and 2 if it returns false.
    var dirty = if ((changed and 6) == 0) {
      (if (restartGroup.k(selectedTabIndex)) 4 else 2) or changed
    } else {
      changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (restartGroup.N(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (restartGroup.l(containerColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      // The content colour slot is always set to 0x400 without consulting restartGroup, just as
      // 0x30000 is always added for the divider slot.
      dirty = dirty or 0x400
    }
    var dirtyAll = (if ((changed and 0x6000) == 0) {
      dirty or (if (restartGroup.n(indicator)) 16384 else 8192)
    } else {
      dirty
    }) or 0x30000
    if ((changed and 0x180000) == 0) {
      dirtyAll = dirtyAll or (if (restartGroup.n(tabs)) 1048576 else 524288)
    }
    val dividerValue: ComposableLambda
    if (restartGroup.F(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
      restartGroup.z0()
      val dirtyContent: Int
      if ((changed and 1) != 0 && !restartGroup.g0()) {
        restartGroup.y()
        // Both branches clear the same bits, and only the 0x380 part of dirtyContent reaches
        // BorderedBox.
        dirtyContent = dirtyAll and 0x1c00.inv()
        dividerValue = divider
      } else {
        contentColorValue = ContentColors.contentColorFor(containerColor, restartGroup)
        dividerValue = TabDividers.standard
        dirtyContent = dirtyAll and 0x1c00.inv()
      }
      restartGroup.Z()
      BorderComponents.BorderedBox(
        SemanticsModifiers.mergeSemantics(modifier),
        null,
        containerColor,
        contentColorValue,
        null,
        0.0f,
        ComposableLambdas.rememberLambda(-638448612, restartGroup, TabRowContent(tabs, dividerValue, indicator)),
        restartGroup,
        0x180000 or (dirtyContent and 0x380),
        50,
      )
    } else {
      // When skipped, contentColorValue keeps the contentColor that was passed in, and the divider
      // is passed through unchanged.
      restartGroup.y()
      dividerValue = divider
    }
    // The restart object records the resolved colour and divider together with the original
    // changed value, not the computed flags.
    val scope = restartGroup.a0()
    if (scope != null) {
      scope.d = TabIndicatorContentRestart(
        selectedTabIndex,
        modifier,
        containerColor,
        contentColorValue,
        indicator,
        dividerValue,
        tabs,
        changed,
      )
    }
  }

  @JvmField
  val defaultSpec: DurationSpec = AnimationSpecs.tween(250, 0, EasingCurves.defaultEasing, 2)
}
