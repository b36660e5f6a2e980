/*
 * Scaffold entry points in three layers: Scaffold fills in defaults and zero insets,
 * ScaffoldWithInsets wraps the layout in a Surface with the background and content colors, and
 * ScaffoldLayout hands every slot to a remembered ScaffoldMeasurePolicy run by SubcomposeLayout.
 * Scaffold state, the insets holder and the layout state are kept with remember so they survive
 * recomposition.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@FileMarker
@GeneratedMarker
@RuntimeMarker
class SettingsHolder {
    companion object {
        @JvmField
        var instance: Settings? = null

        @JvmField
        val contentLambda = LocalProvider(ValueFactory(1))

        @JvmField
        val defaultSpacing: Float = 16.0f

        /**
         * Defaults are evaluated in composition: scaffoldState starts from a Closed drawer and a
         * new snackbar host, and each content color defaults from its matching background through
         * contentColorFor, so overriding drawerBackgroundColor alone also shifts the default
         * drawerContentColor.
         */
        @JvmStatic
        @Composable
        fun Scaffold(
            modifier: Modifier = Modifier,
            scaffoldState: ScaffoldState = run {
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val snackbarHostState = remember { SnackbarHostState() }
                // Unkeyed remember keeps the first ScaffoldState at this call site for as long as
                // it stays in composition.
                remember { ScaffoldState(drawerState, snackbarHostState) }
            },
            topBar: @Composable () -> Unit = {},
            bottomBar: @Composable () -> Unit = {},
            snackbarHost: @Composable (SnackbarHostState) -> Unit = {},
            floatingActionButton: @Composable () -> Unit = {},
            floatingActionButtonPosition: FabPosition = FabPosition.End,
            drawerGesturesEnabled: Boolean = true,
            drawerShape: Shape = AppTheme.shapes.large,
            drawerElevation: Dp = DrawerDefaults.Elevation,
            drawerBackgroundColor: Color = AppTheme.colors.surface,
            drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
            drawerScrimColor: Color = AppTheme.colors.onSurface.copy(alpha = 0.32f),
            backgroundColor: Color = AppTheme.colors.background,
            contentColor: Color = contentColorFor(backgroundColor),
            content: @Composable (PaddingValues) -> Unit,
        ) {
            // WindowInsets(0) is zero on every side, so no window insets reach the layout from
            // this entry point.
            ScaffoldWithInsets(
                WindowInsets(0),
                modifier,
                scaffoldState,
                topBar,
                bottomBar,
                snackbarHost,
                floatingActionButton,
                floatingActionButtonPosition,
                drawerGesturesEnabled,
                drawerShape,
                drawerElevation,
                drawerBackgroundColor,
                drawerContentColor,
                drawerScrimColor,
                backgroundColor,
                contentColor,
                content,
            )
        }

        /**
         * Builds the body as a child lambda: a Surface filled with backgroundColor and tinted with
         * contentColor around the layout, with the snackbar slot bound to
         * scaffoldState.snackbarHostState so it takes no argument.
         */
        @JvmStatic
        @Composable
        fun ScaffoldWithInsets(
            contentWindowInsets: WindowInsets,
            modifier: Modifier,
            scaffoldState: ScaffoldState,
            topBar: @Composable () -> Unit,
            bottomBar: @Composable () -> Unit,
            snackbarHost: @Composable (SnackbarHostState) -> Unit,
            floatingActionButton: @Composable () -> Unit,
            floatingActionButtonPosition: FabPosition,
            drawerGesturesEnabled: Boolean,
            drawerShape: Shape,
            drawerElevation: Dp,
            drawerBackgroundColor: Color,
            drawerContentColor: Color,
            drawerScrimColor: Color,
            backgroundColor: Color,
            contentColor: Color,
            content: @Composable (PaddingValues) -> Unit,
        ) {
            // The same MutableWindowInsets is kept until contentWindowInsets changes; a changed
            // value builds a new holder.
            val safeInsets = remember(contentWindowInsets) { MutableWindowInsets(contentWindowInsets) }
            val child: @Composable (Modifier) -> Unit = { childModifier ->
                Surface(modifier = childModifier, color = backgroundColor, contentColor = contentColor) {
                    ScaffoldLayout(
                        floatingActionButtonPosition,
                        topBar,
                        content,
                        { snackbarHost(scaffoldState.snackbarHostState) },
                        floatingActionButton,
                        safeInsets,
                        bottomBar,
                    )
                }
            }
            // No drawer content is shown, so the drawer parameters stay unused
            child(modifier)
        }

        /**
         * Uses SubcomposeLayout, which lets the measure policy compose and measure slots during
         * the layout pass rather than ahead of it.
         */
        @JvmStatic
        @Composable
        fun ScaffoldLayout(
            fabPosition: FabPosition,
            topBar: @Composable () -> Unit,
            content: @Composable (PaddingValues) -> Unit,
            snackbar: @Composable () -> Unit,
            fab: @Composable () -> Unit,
            contentWindowInsets: WindowInsets,
            bottomBar: @Composable () -> Unit,
        ) {
            // Unkeyed, so this state outlives measure policy rebuilds and every new policy
            // receives the same object.
            val layoutState = remember { ScaffoldLayoutState() }
            // The snackbar lambda is a key as well, so a new snackbar slot builds a new
            // measure policy.
            val measurePolicy = remember(topBar, snackbar, contentWindowInsets, fab, fabPosition, bottomBar, content) {
                // A change in any of the seven keys builds a new policy; layoutState is not a key
                // because it never changes here.
                ScaffoldMeasurePolicy(
                    topBar,
                    snackbar,
                    fab,
                    fabPosition,
                    contentWindowInsets,
                    layoutState,
                    bottomBar,
                    content,
                )
            }
            SubcomposeLayout(measurePolicy = measurePolicy)
        }
    }

}
