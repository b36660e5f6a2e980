/*
 * Composable wrapper that fills in default drawer sheet values and forwards them to
 * DrawerSheetContainer.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
private fun DrawerSurfaceContent(
    modifier: Modifier = Modifier,
    drawerShape: ShapeSpec = DrawerDefaultValues.shape,
    drawerContainerColor: Color = DrawerDefaultValues.modalContainerColor,
    drawerContentColor: Color = matchingContentColor(drawerContainerColor),
    drawerTonalElevation: Dp = DrawerDefaultValues.ModalDrawerElevation,
    windowInsets: InsetsSpec = DrawerDefaultValues.windowInsets,
    content: @Composable SheetColumnScope.() -> Unit
) {
    // Arguments are passed by position, with null first and insets before modifier, so this order
    // must match the container's parameter list. The content color defaults to the match for the
    // chosen container color.
    DrawerSheetContainer(
        null,
        windowInsets,
        modifier,
        drawerShape,
        drawerContainerColor,
        drawerContentColor,
        drawerTonalElevation,
        content
    )
}
