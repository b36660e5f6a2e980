/*
 * Builds a success screen that notifies a view model of user actions. SuccessScreen gets a
 * BookSimCardSuccessViewModel from LocalAppContainer and passes its handleEvent down through
 * ContentWrapper and ContentColumn to MultiSimSuccessContent, so events raised there reach the
 * view model. MultiSimCelebrationAnimation is a separate composable that plays a Lottie animation
 * found by raw resource name.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import de.talvovio.meincongstar.features.simcard.book.success.BookSimCardSuccessViewEvent

@Composable
fun ContentColumn(onDoneClick: (BookSimCardSuccessViewEvent) -> Unit) {
    // The background is applied before both paddings, so it also fills the padded area around the
    // card.
    Box(
        modifier = Modifier
            .background(AppThemeValues.colors.screenBackground, ScreenShapes.flat)
            .padding(horizontal = AppThemeValues.spacing.screenHorizontal)
            .padding(vertical = AppThemeValues.spacing.screenVertical)
    ) {
        SuccessCard {
            MultiSimSuccessContent(onDoneClick = onDoneClick)
        }
    }
}

@Composable
fun SuccessScreen() {
    val viewModel = LocalAppContainer.current.lazyViewModel(
        BookSimCardSuccessViewModel::class,
        null,
        NavigateToDashboard
    )
    // The value from lazyViewModel is cast before its handleEvent is taken as the event callback.
    ContentWrapper(onItemClick = (viewModel.value as BookSimCardSuccessViewModel)::handleEvent)
}

@Composable
fun ContentWrapper(
    onItemClick: (BookSimCardSuccessViewEvent) -> Unit,
) {
    ScreenScaffold {
        ContentColumn(onItemClick)
    }
}

@Composable
fun MultiSimCelebrationAnimation(modifier: Modifier) {
    val context = LocalContext.current
    // remember keeps the getIdentifier lookup from repeating on every recomposition. If no raw
    // resource with this name exists, getIdentifier returns 0.
    val resId = remember {
        context.resources.getIdentifier(
            "multi_sim_celebration",
            "raw",
            context.packageName
        )
    }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    val animationState = animateLottieCompositionAsState(composition)
    LottieAnimation(
        composition = composition,
        progress = { animationState.progress },
        modifier = modifier.testTag("multi sim booking success animation")
    )

}
