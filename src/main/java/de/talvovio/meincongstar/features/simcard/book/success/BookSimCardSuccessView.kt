/*
 * Shows the confirmation page after a SIM card booking succeeds and leads the user back to the
 * dashboard. The route gets a view model from the local owner and gives the screen a single event
 * callback. The screen wraps the content in the default page. The content lays out an animation, a
 * headline, three numbered next steps and a button. Pressing the button raises Done, which the
 * route turns into a navigation call on the view model's controller.
 */
package de.talvovio.meincongstar.features.simcard.book.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.DefaultPage
import de.talvovio.meincongstar.core.ui.components.Card as CardContainer
import obfuscated.LocalViewModelOwner
import obfuscated.NavRoute
import obfuscated.NavOptions
import obfuscated.SelectStack
import obfuscated.NumberedListItem
import obfuscated.NumberedListItemStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.VerticalSpacer
import obfuscated.combine

/**
 * Event handler closes over the view model fetched here, so every Done press navigates through
 * that same controller.
 */
@Composable
fun BookSimCardSuccessRoute() {
    val viewModel = LocalViewModelOwner.current.viewModel(
        BookSimCardSuccessViewModel::class,
        null
    ) { null }.value
    BookSimCardSuccessScreen {
        when (it) {
            // The options, a stack selection for "dashboard" and the "/dashboard" route are
            // combined into the one argument that navigate takes.
            BookSimCardSuccessViewEvent.Done -> viewModel.navController.navigate(
                combine(
                    combine(NavOptions(6, false), SelectStack("dashboard")),
                    NavRoute("/dashboard", null)
                )
            )
        }
    }
}

/**
 * Holds no view model or state of its own, so it can be rendered with any callback, for example in
 * previews or tests.
 */
@Composable
fun BookSimCardSuccessScreen(onEvent: (BookSimCardSuccessViewEvent) -> Unit) {
    DefaultPage(
        content = {
            BookSimCardSuccessContent(
                onEvent = onEvent
            )
        }
    )
}

@Composable
fun BookSimCardSuccessContent(onEvent: (BookSimCardSuccessViewEvent) -> Unit) {
    // The background modifier comes before both paddings, so the background colour also fills the
    // margin around the card.
    Box(
        Modifier
            .background(color = AppTheme.colors.background)
            .padding(horizontal = AppTheme.spacing.large)
            .padding(vertical = AppTheme.spacing.extraLarge)
    ) {
        CardContainer {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding comes before size, so the animation is drawn at spacing.huge while
                // taking spacing.huge plus twice spacing.small in the layout.
                BookSimCardCelebrationAnimation(
                    Modifier
                        .padding(AppTheme.spacing.small)
                        .size(AppTheme.spacing.huge)
                )

                Text(
                    text = stringResource(R.string.book_multisim_success_title),
                    style = AppTheme.typography.headline.copy(color = AppTheme.colors.onBackground),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("multi sim booking successful headline")
                )

                // Equal medium spacers above and below the divider keep it centred between the
                // headline and the next-steps title.
                VerticalSpacer(AppTheme.spacing.medium)

                HorizontalDivider(color = AppTheme.colors.divider)

                VerticalSpacer(AppTheme.spacing.medium)

                Text(
                    text = stringResource(R.string.book_multisim_success_next_steps_title),
                    style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.onBackground),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("multi sim booking successful info title")
                )

                VerticalSpacer(AppTheme.spacing.small)

                // spacedBy adds the extraSmall gap only between the steps, not before the first or
                // after the last.
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall)
                ) {
                    // forEachIndexed counts from zero, so the three steps are passed indices 0, 1
                    // and 2.
                    listOf(
                        stringResource(id = R.string.book_multisim_success_next_steps_1),
                        stringResource(id = R.string.book_multisim_success_next_steps_2),
                        stringResource(id = R.string.book_multisim_success_next_steps_3),
                    ).forEachIndexed { index, text ->
                        NumberedListItem(
                            text = text,
                            index = index,
                            style = NumberedListItemStyle(AppTheme.typography.body, 2),
                        )
                    }
                }

                // Click only emits Done; the destination is decided by whoever supplied onEvent,
                // which is the route in normal use.
                PrimaryButton(
                    textId = R.string.book_multisim_success_to_sim_card_overview,
                    testTag = "multi sim booking successful done button",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacing.small, bottom = AppTheme.spacing.large),
                    onClick = { onEvent(BookSimCardSuccessViewEvent.Done) },
                )
            }
        }
    }
}

@Composable
fun BookSimCardCelebrationAnimation(modifier: Modifier) {
    val context = LocalContext.current
    // remember keeps this name lookup to the first composition. getIdentifier returns 0 when the
    // package has no raw resource with that name.
    val resourceId = remember {
        context.resources.getIdentifier(
            "multi_sim_celebration",
            "raw",
            context.packageName
        )
    }
    // Composition stays null until loading finishes, and LottieAnimation draws nothing while it is
    // null.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resourceId))
    // With default arguments the progress runs from 0 to 1 once and then stays at the last frame.
    val progress by animateLottieCompositionAsState(composition)
    // Progress is passed as a lambda, so LottieAnimation reads each new frame value itself instead
    // of this function recomposing for every frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .testTag("multi sim booking success animation")
    )
}
