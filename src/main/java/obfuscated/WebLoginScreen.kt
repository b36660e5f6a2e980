/*
 * Builds the web login screen. WebLoginRoute collects the view model's uiState and sends user
 * actions to its handleEvent. ScreenContent stacks, from top to bottom, a menu row, a logo header,
 * an optional badge and the login actions. Each control turns a tap into a WebLoginEvent passed up
 * through onEvent. The Login event carries the navigator so the handler can start the intent it
 * builds. The file-level opt-in is needed because testTagsAsResourceId, which exposes test tags as
 * resource ids for UI tests, is an experimental Compose API.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.features.weblogin.WebLoginEvent
import de.talvovio.meincongstar.features.weblogin.WebLoginUiState
import de.talvovio.meincongstar.features.weblogin.WebLoginViewModel
import de.talvovio.meincongstar.features.weblogin.handleEvent
import de.talvovio.meincongstar.R

/** Starts the login intent the view model builds. */
internal typealias WebLoginNavigator = (Intent) -> Unit

/**
 * Shows the badge image only when the layout supplies a non-null logo resource; otherwise this
 * emits nothing.
 */
@Composable
internal fun TitleBadge() {
    val badgeLogo = WebLoginStyle.layout.badgeLogo.value
    if (badgeLogo != null) {
        Image(
            painter = painterResource(badgeLogo),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.sectionSpacing)
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            contentScale = ContentScale.Inside,
        )
    }
}

/**
 * Action area, with its children aligned to the end edge and stacked from the top.
 */
@Composable
internal fun LoginContent(
    onEvent: (WebLoginEvent) -> Unit,
    navigator: WebLoginNavigator,
) {
    // The context is read during composition because LocalContext cannot be read inside the click
    // lambda, which runs outside composition. PrepaidActivation needs the context.
    val context = LocalContext.current
    val dimens = AppTheme.spacing

    Column(
        modifier = Modifier.padding(
            start = dimens.horizontalPadding,
            top = WebLoginStyle.layout.contentTopPadding,
            end = dimens.horizontalPadding,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Primary login button. It sends Login carrying the navigator, so the intent can be
        // launched once the handler has built it.
        stringResourceButton(
            textRes = R.string.web_login_with_browser_button,
            contentDescription = "web login button",
            modifier = Modifier
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .padding(bottom = dimens.itemSpacing),
            onClick = { onEvent(WebLoginEvent.Login(navigator)) },
        )

        // Secondary outlined button styled for a dark background, with an external-link icon at
        // its end. It sends BookNewTariff.
        stringResourceButton(
            textRes = R.string.web_login_book_new_tariff_button,
            contentDescription = "web login book new tariff button",
            modifier = Modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            buttonStyle = ButtonStyle2.OUTLINED,
            tone = ButtonTone.ON_DARK,
            iconConfig = ButtonIconConfig(
                icon = R.drawable.fair_external_link,
                alignment = ButtonIconAlignment.END,
                contentDescription = "web login book new tariff button icon",
            ),
            onClick = { onEvent(WebLoginEvent.BookNewTariff) },
        )

        // A large gap, a full-width divider of borderWidth height, then a section gap, which
        // together separate the buttons from the link below.
        Spacer(Modifier.height(dimens.spacingLarge))

        // Divider line
        Box(
            Modifier
                .fillMaxWidth()
                .height(dimens.borderWidth)
                .background(WebLoginStyle.colors.divider, RectangleShape),
        )

        Spacer(Modifier.height(dimens.sectionSpacing))

        // Text link whose icon sits right after the text. It sends PrepaidActivation with the
        // context captured above.
        LinkButton(
            modifier = Modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            contentDescription = "web login activate prepaid card button",
            text = stringResource(R.string.web_login_activate_prepaid),
            iconConfig = ButtonIconConfig(
                icon = R.drawable.fair_external_link,
                alignment = ButtonIconAlignment.AFTER_TEXT,
                contentDescription = "web login activate prepaid card button icon",
            ),
            onClick = { onEvent(WebLoginEvent.PrepaidActivation(context)) },
        )
    }
}

/**
 * Full-width header that uses the same background as the menu row. Only its two bottom corners are
 * rounded, so both parts read as one band, and the logo is placed at the end edge.
 */
@Composable
internal fun LogoHeader(
    onEvent: (WebLoginEvent) -> Unit,
) {
    val dimens = AppTheme.spacing
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                WebLoginStyle.colors.background,
                RoundedCornerShape(0.dp, 0.dp, dimens.cornerRadius, dimens.cornerRadius),
            ),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Image(
            painter = painterResource(R.drawable.fair_login_logo),
            contentDescription = stringResource(R.string.logo_content_description),
            modifier = Modifier
                .padding(bottom = dimens.spacingLarge)
                .testTag("web login logo"),
        )
    }
}

/**
 * Full-width row on the shared background that holds an end-aligned menu icon button. Tapping it
 * sends OpenBottomSheet.
 */
@Composable
internal fun MenuButton(
    onEvent: (WebLoginEvent) -> Unit,
) {
    val dimens = AppTheme.spacing
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(WebLoginStyle.colors.background, RectangleShape)
            .padding(bottom = dimens.spacingLarge),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = { onEvent(WebLoginEvent.OpenBottomSheet) },
            modifier = Modifier
                .testTag("web login menu")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                .padding(top = dimens.itemSpacing, end = dimens.itemSpacing),
        ) {
            MenuIcon()
        }
    }
}

/**
 * Inside MaterialTheme, the call order in the column sets the vertical order: menu, logo header,
 * badge, then actions.
 */
@Composable
internal fun ScreenContent(
    state: WebLoginUiState,
    onEvent: (WebLoginEvent) -> Unit,
    navigator: WebLoginNavigator,
) {
    MaterialTheme {
        Column {
            MenuButton(onEvent)
            LogoHeader(onEvent)
            TitleBadge()
            LoginContent(onEvent, navigator)
        }
    }
}

/**
 * collectAsState subscribes to uiState, so the screen recomposes on each new value. Events go
 * straight to the view model through the handleEvent function reference.
 */
@Composable
internal fun WebLoginRoute(
    viewModel: WebLoginViewModel,
    navigator: WebLoginNavigator,
) {
    ScreenContent(
        state = viewModel.uiState.collectAsState().value,
        onEvent = viewModel::handleEvent,
        navigator = navigator,
    )
}
