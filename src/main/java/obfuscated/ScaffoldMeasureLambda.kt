/*
 * Measures a scaffold's slots in a fixed order and returns a layout of the incoming size. It
 * subcomposes and measures the top bar, snackbar, floating button, bottom bar and main content.
 * Along the way it derives heights, the button's horizontal offset and offsets from the bottom
 * edge. The content lambda receives the top and bottom bar results, and ScaffoldPlaceLambda
 * receives every list and offset. The order matters because the snackbar offset depends on the
 * button and bottom bar results.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.M
import kotlin.jvm.internal.Lambda

@GeneratedMarker
internal class ScaffoldMeasureLambda(
    private val topBar: Function2<Composer, Int, Unit>,
    private val snackbar: Function2<Composer, Int, Unit>,
    private val fab: Function2<Composer, Int, Unit>,
    private val fabPosition: Int,
    private val contentWindowInsets: Ou9,
    private val bottomBar: Function2<Composer, Int, Unit>,
    private val content: Function3<fH5, Composer, Int, Unit>
) : Lambda<tR4>(2), Function2<c78, bj1, tR4> {
    override fun invoke(
        subcompose: c78,
        constraints: bj1
    ): tR4 {
        val constraints2 = constraints.a
        val scope = subcompose
        val layoutWidth = bj1.i(constraints2)
        val layoutHeight = bj1.h(constraints2)
        val loosenedConstraints = bj1.b(constraints2, 0, 0, 0, 0, 10)

        // Placeables and child heights
        val topBarParent = scope.i0(B57.TopBar, topBar)
        val topBarPlaceables = topBarParent.map {
            it.E(loosenedConstraints)
        }
        // The largest b among the placeables, or 0 when the slot measured nothing.
        val topBarHeight = topBarPlaceables.maxByOrNull { it.b }?.b ?: 0

        val snackbarParent = scope.i0(B57.Snackbar, snackbar)
        val snackbarPlaceables = snackbarParent.map {
            // fj1.i receives the negated sum of the insets' a and d, the negated c and
            // loosenedConstraints. With a=16, d=16 and c=24 it gets -32 and -24.
            it.E(fj1.i(-contentWindowInsets.a(scope, scope.layoutDirection) - contentWindowInsets.d(scope, scope.layoutDirection), -contentWindowInsets.c(scope), loosenedConstraints))
        }
        val snackbarHeight = snackbarPlaceables.maxByOrNull { it.b }?.b ?: 0
        val snackbarWidth = snackbarPlaceables.maxByOrNull { it.a_4 }?.a_4 ?: 0

        val fabParent = scope.i0(B57.Fab, fab)
        val fabPlaceables = fabParent.mapNotNull {
            val measured = it.E(fj1.i(-contentWindowInsets.a(scope, scope.layoutDirection) - contentWindowInsets.d(scope, scope.layoutDirection), -contentWindowInsets.c(scope), loosenedConstraints))
            // Placeables whose b or a_4 is zero are dropped, so an empty button slot leaves
            // fabPlacement null.
            measured.takeIf { it.b != 0 && it.a_4 != 0 }
        }

        var fabOffsetFromBottom: Int? = null
        val fabPlacement: RG2? = if (fabPlaceables.isNotEmpty()) {
            // The !! calls are reached only when fabPlaceables is non-empty, so maxByOrNull has a
            // result.
            val fabWidth = fabPlaceables.maxByOrNull { it.a_4 }!!.a_4
            val fabHeight = fabPlaceables.maxByOrNull { it.b }!!.b
            // 0 is the start position; UG2.b and UG2.c place the button at the end
            val fabLeftOffset = when (fabPosition) {
                0 -> {
                    if (scope.layoutDirection == uf4.Ltr) {
                        scope.H1(z57.a_4)
                    } else {
                        // Example: layoutWidth 400, H1 result 16 and fabWidth 56 give
                        // 400-16-56=328.
                        layoutWidth - scope.H1(z57.a_4) - fabWidth
                    }
                }
                UG2.b, UG2.c -> {
                    if (scope.layoutDirection == uf4.Ltr) {
                        layoutWidth - scope.H1(z57.a_4) - fabWidth
                    } else {
                        scope.H1(z57.a_4)
                    }
                }
                else -> {
                    (layoutWidth - fabWidth) / 2
                }
            }
            // Any other fabPosition centers the button: width 400 and fabWidth 56 give
            // (400-56)/2=172.
            RG2(fabLeftOffset, fabHeight)
        } else {
            null
        }

        // Only the bottom bar and content are wrapped in G81 before subcomposition.
        val bottomBarPlaceables = scope.i0(B57.BottomBar, G81(-2146438447, ScaffoldBottomBarLambda(bottomBar), true)).map {
            it.E(loosenedConstraints)
        }
        // This stays null, not 0, when the slot measured nothing, and the offset choices below
        // test that.
        val bottomBarHeight = bottomBarPlaceables.maxByOrNull { it.b }?.b
        if (fabPlacement != null) {
            val fabOffsetFromBottom2 = if (bottomBarHeight != null) {
                if (fabPosition != UG2.c) {
                    // Example: bottomBarHeight 80, fabPlacement.b 56 and H1 result 16 give 152.
                    bottomBarHeight + fabPlacement.b + scope.H1(z57.a_4)
                } else {
                    // With position UG2.c or no bottom bar, the bar height is replaced by the
                    // insets' c value.
                    fabPlacement.b + scope.H1(z57.a_4) + contentWindowInsets.c(scope)
                }
            } else {
                fabPlacement.b + scope.H1(z57.a_4) + contentWindowInsets.c(scope)
            }
            fabOffsetFromBottom = fabOffsetFromBottom2
        }

        // This is the snackbar height plus the first non-null of the button offset,
        // bottomBarHeight or inset c. A zero-height snackbar gets 0. Example: 48 plus 152 gives
        // 200.
        val snackbarOffsetFromBottom = if (snackbarHeight != 0) snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: contentWindowInsets.c(scope)) else 0
        // The content lambda needs the top and bottom bar placeables and heights, so those
        // measurements must come first.
        val contentParent = scope.i0(B57.MainContent, G81(-1213360416, ScaffoldContentLambda(contentWindowInsets, scope, topBarPlaceables, topBarHeight, bottomBarPlaceables, bottomBarHeight, content), true))
        val contentPlaceables = contentParent.map { it.E(loosenedConstraints) }

        // M.q1 gets the full layoutWidth and layoutHeight and a ScaffoldPlaceLambda holding every
        // placeable list and offset computed above.
        return M.q1(scope, layoutWidth, layoutHeight, ScaffoldPlaceLambda(contentPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables, fabPlacement, layoutWidth, snackbarWidth, contentWindowInsets, scope, layoutHeight, snackbarOffsetFromBottom, bottomBarHeight, fabPlaceables, fabOffsetFromBottom))
    }
}
