/*
 * Builds a modal navigation drawer by packing the sheet's insets, modifier, shape, colors,
 * elevation and content into a DrawerSheetContent and handing that to drawerContent along with the
 * drawer state.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * drawerContentColor defaults to a color resolved from drawerContainerColor, so changing only the
 * container color also changes the default content color.
 */
@Composable
internal fun ModalDrawerLambda2(
    drawerState: DrawerState,
    modifier: Modifier = Modifier,
    drawerShape: Shape = DrawerShapeDefaults.shape,
    drawerContainerColor: Color = ButtonDefaults5.getContainerColor(),
    drawerContentColor: Color = SchemeColors.resolveColor(drawerContainerColor),
    drawerTonalElevation: Dp = ButtonDefaults5.buttonHeightMin,
    windowInsets: LayoutMeasurer = ButtonDefaults5.getTypography(),
    content: @Composable ColumnScope.() -> Unit
) {
    drawerContent(
        drawerState = drawerState,
        content = DrawerSheetContent(
            windowInsets,
            modifier,
            drawerShape,
            drawerContainerColor,
            drawerContentColor,
            drawerTonalElevation,
            content
        )
    )
}
