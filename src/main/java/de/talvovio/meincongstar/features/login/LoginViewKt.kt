/*
 * Builds the Compose login screen: a scrolling form with username and password fields, a login
 * button, an optional password-forgotten button and a header, placed inside a bottom sheet whose
 * content changes with the UI state. LoginView collects the view model's state and hands it to
 * LoginBottomSheet, which creates the focus requesters and a coroutine scope and splits the work
 * between LoginLayout for the form and LoginScreenContent for the sheet. Every user action goes
 * back up as a LoginEvent through the one handleEvent callback, so these composables hold no login
 * state of their own. The focus requesters are chained through focusProperties so that moving to
 * the next field goes from username to password, the login button, the password-forgotten button
 * and the options menu. ApplySoftInputMode switches the window's soft input mode while the sheet
 * is expanded and restores the default when it leaves composition.
 */
@file:JvmName("LoginViewKt")
@file:OptIn(ExperimentalComposeUiApi::class)

package de.talvovio.meincongstar.features.login

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.ForwardingCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheet
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioSheetState
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioSheetState
import de.talvovio.meincongstar.core.ui.components.fairtheme.textinput.PasswordTextInput
import de.talvovio.meincongstar.core.ui.components.fairtheme.textinput.TextInput
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import de.talvovio.meincongstar.features.otp.bottomsheet.validate.ValidateOtpView
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obfuscated.TalvovioTheme
import obfuscated.FairTheme
import obfuscated.ForwardingCardTestTags
import obfuscated.LoginBottomSheetState
import obfuscated.LoginHeader
import obfuscated.LoginUiState
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.ProgressState
import obfuscated.ProgressStateContainer
import obfuscated.TertiaryButton
import de.talvovio.meincongstar.shared.util.findActivity
import obfuscated.rememberFocusRequesters

/**
 * Shows the themed login image at the bottom of the form, with extra top spacing, only when the
 * login options are visible.
 */
@Composable
fun LoginBottomImage(visible: Boolean) {
    // The theme drawable is nullable, so a theme without a login image gets no image and no empty
    // space.
    val image = TalvovioTheme.drawables.loginImage.value
    if (visible && image != null) {
        LoginImage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FairTheme.spacing.extraLarge),
            painter = painterResource(image)
        )
    }
}

/**
 * Draws a painter scaled to fill the width given by the caller's modifier, keeping its aspect
 * ratio.
 */
@Composable
fun LoginImage(modifier: Modifier, painter: Painter) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.semantics { testTagsAsResourceId = true },
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Chooses what the bottom sheet shows from the sheet content in the state and passes events
 * through unchanged.
 */
@Composable
fun LoginScreenContent(
    state: LoginUiState,
    handleEvent: (LoginEvent) -> Unit,
    sheetValue: TalvovioSheetState,
    coroutineScope: CoroutineScope
) {
    // imePadding lifts the sheet content above the on-screen keyboard so the OTP and selection
    // inputs stay visible.
    Box(
        modifier = Modifier.imePadding()
    ) {
        val bottomSheet = state.bottomSheet
        // 1: msisdn selection, 2: one-time password validation, otherwise the login options
        when (bottomSheet.content.ordinal) {
            // The match is on the enum's ordinal, so reordering or adding constants before these
            // two in the content type changes which branch is rendered.
            1 -> {
                MsisdnSelection(
                    progressState = state.progressState,
                    uiState = bottomSheet,
                    handleEvent = handleEvent
                )
            }

            2 -> {
                // The second argument is passed as a fixed true, and every OTP event is wrapped in
                // LoginEvent.OtpEvent so the login view model receives it through the same
                // handler.
                ValidateOtpView(bottomSheet.otpState, true) { event ->
                    handleEvent(LoginEvent.OtpEvent(event))
                }
            }

            else -> {
                // The fallback branch also covers ordinal 0 and any constant added later, showing
                // the list of login options.
                LoginOptionItems(
                    sheetState = sheetValue,
                    coroutineScope = coroutineScope,
                    handleEvent = handleEvent
                )
            }
        }
    }
}

/**
 * Renders the login button and, when login options are shown, the password-forgotten button,
 * continuing the focus chain from the password field.
 */
@Composable
fun LoginActions(
    modifier: Modifier,
    focusA: FocusRequester,
    focusB: FocusRequester,
    focusC: FocusRequester,
    state: LoginUiState,
    handleEvent: (LoginEvent) -> Unit
) {
    val spacing = FairTheme.spacing
    val keyboardController = LocalSoftwareKeyboardController.current

    // The caller's modifier carries the horizontal screen padding; the top padding is added on top
    // of it here.
    PrimaryButton(
        textRes = R.string.login_button,
        testTag = "login button",
        modifier = modifier
            .fillMaxWidth()
            .padding(top = spacing.extraLarge)
            .focusRequester(focusA)
            .focusProperties { next = focusB }
            .semantics { testTagsAsResourceId = true },
        isLoading = state.isLoading,
        onClick = {
            keyboardController?.hide()
            handleEvent(LoginEvent.LoginClicked)
        }
    )
    // When showLoginOptions is false the button is not composed, and focusB gets no node attached.
    if (state.showLoginOptions) {
        TertiaryButton(
            modifier = modifier
                .padding(top = spacing.small)
                .focusRequester(focusB)
                .focusProperties { next = focusC }
                .semantics { testTagsAsResourceId = true },
            testTag = "login password forgotten",
            text = stringResource(R.string.login_password_forgotten_button_title),
            onClick = {
                handleEvent(LoginEvent.PasswordForgottenClicked)
            }
        )
    }
}

/**
 * Sets the window's soft input mode on each recomposition from the sheet state: adjust-resize
 * while the sheet is expanded, otherwise the mode from the integer resource.
 */
@Composable
fun ApplySoftInputMode(sheetValue: TalvovioSheetState) {
    // findActivity can yield null, for example in a preview context; the safe calls below then
    // skip the window changes.
    val activity = LocalContext.current.findActivity()
    val defaultSoftInputMode = integerResource(R.integer.default_soft_input_mode)
    val softInputMode = if (sheetValue.isExpanded) {
        SOFT_INPUT_ADJUST_RESIZE
    } else {
        defaultSoftInputMode
    }
    // The call runs on every recomposition, not only on changes, so the mode follows the latest
    // isExpanded value.
    activity?.window?.setSoftInputMode(softInputMode)
    // Keyed on Unit, the effect is set up once and runs its cleanup only when this composable
    // leaves the composition.
    DisposableEffect(Unit) {
        // Restore the default soft input mode when leaving the screen
        onDispose {
            activity?.window?.setSoftInputMode(defaultSoftInputMode)
        }
    }
}

/**
 * Lays out the full login form: the top bar, the fields, the actions and the bottom image, wiring
 * in the focus requesters that each part needs.
 */
@Suppress("LongMethod")
@Composable
fun LoginLayout(
    state: LoginUiState,
    handleEvent: (LoginEvent) -> Unit,
    usernameFocus: FocusRequester,
    passwordFocus: FocusRequester,
    loginButtonFocus: FocusRequester,
    passwordForgottenButtonFocus: FocusRequester,
    optionsMenuButtonFocus: FocusRequester
) {
    // The outer column scrolls, so on small screens or with the keyboard open the button can still
    // be reached by scrolling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TalvovioTheme.colors.surfaceBright)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoginTopBar(state, optionsMenuButtonFocus, handleEvent)
            LoginFields(
                focusA = usernameFocus,
                focusB = passwordFocus,
                focusC = loginButtonFocus,
                state = state,
                handleEvent = handleEvent
            )
            // Login button focus continues to password-forgotten and then to the options menu
            // button, closing the chain started by the fields.
            LoginActions(
                modifier = Modifier.padding(horizontal = FairTheme.spacing.screenPadding),
                focusA = loginButtonFocus,
                focusB = passwordForgottenButtonFocus,
                focusC = optionsMenuButtonFocus,
                state = state,
                handleEvent = handleEvent
            )
        }
        // The weighted spacer takes the free height between the form and the bottom image, pushing
        // the image toward the bottom when content is short.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        LoginBottomImage(visible = state.showLoginOptions)
    }
}

/**
 * Entry point for the login screen: reads the view model state and routes every event to
 * viewModel.handleEvent.
 */
@Composable
fun LoginView(
    viewModel: LoginViewModel
) {
    // collectAsState turns the view model's uiState flow into Compose state, so each new value
    // triggers recomposition with the new LoginUiState.
    val state = viewModel.uiState.collectAsState().value

    LoginBottomSheet(
        state = state,
        sheetState = rememberTalvovioSheetState(state.bottomSheet.sheetValue),
        handleEvent = viewModel::handleEvent
    )
}

/**
 * Wraps the login layout in the themed bottom sheet and progress container and creates the focus
 * requesters and coroutine scope shared by the children.
 */
@Composable
fun LoginBottomSheet(
    state: LoginUiState,
    sheetState: TalvovioSheetState,
    handleEvent: (LoginEvent) -> Unit
) {
    TalvovioTheme {
        // The six requesters are remembered together and picked out by position; swapping any of
        // the assignments below changes the keyboard focus order.
        val focusRequesters = FocusRequester.rememberFocusRequesters()
        val usernameFocus = focusRequesters.first
        val passwordFocus = focusRequesters.second
        val loginButtonFocus = focusRequesters.third
        // The fourth requester is attached only to the bottom sheet, not to any item in the form's
        // focus chain.
        val sheetFocus = focusRequesters.fourth
        val passwordForgottenButtonFocus = focusRequesters.fifth
        val optionsMenuButtonFocus = focusRequesters.sixth

        // This scope is tied to the composition and is used by option items to hide the sheet
        // without blocking their click handler.
        val coroutineScope = rememberCoroutineScope()

        // ProgressStateContainer receives the state's progressState and the event handler and
        // wraps the sheet and the layout it hosts.
        ProgressStateContainer(
            progressState = state.progressState,
            handleEvent = handleEvent
        ) {
            TalvovioBottomSheet(
                sheetState = sheetState,
                modifier = Modifier.focusRequester(sheetFocus),
                sheetContent = {
                    LoginScreenContent(
                        state = state,
                        handleEvent = handleEvent,
                        sheetValue = sheetState,
                        coroutineScope = coroutineScope
                    )
                }
            ) {
                LoginLayout(
                    state = state,
                    handleEvent = handleEvent,
                    usernameFocus = usernameFocus,
                    passwordFocus = passwordFocus,
                    loginButtonFocus = loginButtonFocus,
                    passwordForgottenButtonFocus = passwordForgottenButtonFocus,
                    optionsMenuButtonFocus = optionsMenuButtonFocus
                )
            }
            // Composed after the sheet, inside the same container, so it reads the same sheetState
            // that the sheet shows.
            ApplySoftInputMode(sheetValue = sheetState)
        }
    }
}

/**
 * Shows an info icon button aligned to the end of the top bar that opens the login options.
 */
@Composable
fun LoginOptionsMenu(
    modifier: Modifier,
    state: LoginUiState,
    optionsMenuButtonFocus: FocusRequester,
    handleEvent: (LoginEvent) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // Clearing focus first takes it away from any text field, then focus moves to the menu
        // button, the keyboard is hidden and the event is sent.
        IconButton(
            onClick = {
                focusManager.clearFocus()
                optionsMenuButtonFocus.requestFocus()
                keyboardController?.hide()
                handleEvent(LoginEvent.OptionsMenuClicked)
            },
            modifier = modifier
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = ""
            )
        }
    }
}

/**
 * Lists the three login options in the sheet; each one hides the sheet and then sends its own
 * event.
 */
@Composable
fun LoginOptionItems(
    sheetState: TalvovioSheetState,
    coroutineScope: CoroutineScope,
    handleEvent: (LoginEvent) -> Unit
) {
    Column {

        val colorGray100 = TalvovioTheme.colors.gray100
        val spacing = FairTheme.spacing

        // contentDescription here is used only as a test tag base for the text, with an " icon"
        // suffix for the image, not as an accessibility label.
        OptionMenuItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium),
            text = stringResource(
                R.string.login_dropdown_activate_prepaid_card
            ),
            icon = R.drawable.ic_login_options_sim,
            contentDescription = "login activate prepaid card",
            tint = colorGray100,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            onClick = {
                handleEvent(LoginEvent.ActivatePrepaidCardClicked)
            }
        )

        OptionMenuItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium),
            text = stringResource(
                R.string.bottom_sheet_privacy
            ),
            icon = R.drawable.ic_file,
            contentDescription = "login show privacy policy",
            tint = colorGray100,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            onClick = {
                handleEvent(LoginEvent.PrivacyPolicyClicked)
            }
        )

        OptionMenuItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium),
            text = stringResource(
                R.string.login_dropdown_cancel_contracts
            ),
            icon = R.drawable.fair_external_link,
            contentDescription = "login terminate contract",
            tint = colorGray100,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            onClick = {
                handleEvent(LoginEvent.TerminateContractClicked)
            }
        )
    }
}

/**
 * Renders one clickable option row with a tinted icon and label, tagged for tests from
 * contentDescription.
 */
@Composable
fun OptionMenuItem(
    modifier: Modifier,
    text: String,
    @DrawableRes icon: Int,
    contentDescription: String,
    tint: Color,
    coroutineScope: CoroutineScope,
    sheetState: TalvovioSheetState,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.clickable(role = Role.Button) {
            // launch returns at once, so onClick runs right away while the sheet's hide animation
            // runs in the coroutine.
            coroutineScope.launch {
                sheetState.hide()
            }
            onClick()
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val spacing = FairTheme.spacing
        // With contentDescription "login show privacy policy", the icon tag becomes "login show
        // privacy policy icon" and the text tag is the plain string.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(spacing.extraLarge)
                .testTag("$contentDescription icon"),
            colorFilter = ColorFilter.tint(tint)
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = spacing.medium, vertical = spacing.medium)
                .testTag(contentDescription),
            color = tint,
            style = TalvovioTheme.typography.bodyM
        )
    }
}

/**
 * Renders the password input, sends its changes, focus and visibility toggles as events, and
 * submits login from the keyboard action.
 */
@Composable
fun PasswordField(
    state: LoginUiState,
    focusA: FocusRequester,
    focusB: FocusRequester,
    visible: Boolean,
    handleEvent: (LoginEvent) -> Unit
) {
    val spacing = FairTheme.spacing
    // focusA is attached both as a modifier and through the focusRequester parameter, and focus
    // then moves on to focusB, the login button.
    PasswordTextInput(
        modifier = Modifier
            .padding(horizontal = spacing.screenPadding)
            .padding(top = spacing.small)
            .focusRequester(focusA)
            .focusProperties { next = focusB }
            .semantics { testTagsAsResourceId = true },
        value = AnnotatedString(state.password),
        testTag = "login password",
        errorText = if (visible) "" else null,
        label = stringResource(
            R.string.login_password
        ),
        contentDescription = stringResource(R.string.login_password_content_description),
        singleLine = true,
        onImeAction = {
            handleEvent(LoginEvent.LoginClicked)
        },
        focusRequester = focusA,
        onValueChange = { text ->
            handleEvent(LoginEvent.PasswordChanged(text))
        },
        onFocusChange = { gained ->
            handleEvent(LoginEvent.PasswordFocusChanged(gained))
        },
        onPasswordVisibilityChange = { show ->
            handleEvent(LoginEvent.PasswordVisibilityChanged(show))
        }
    )
}

/**
 * Shows the phone number choice for the one-time password request, with one card per option,
 * inside its own non-scrolling progress container.
 */
@Composable
fun MsisdnSelection(
    progressState: ProgressState,
    uiState: LoginBottomSheetState,
    handleEvent: (LoginEvent) -> Unit
) {
    // The sheet content has its own ProgressStateContainer, so progress is shown within the sheet
    // and not only on the whole screen.
    ProgressStateContainer(
        progressState = progressState,
        isScrollable = false,
        handleEvent = handleEvent
    ) {
        val spacing = FairTheme.spacing
        Column(
            modifier = Modifier
                .padding(spacing.large)
                .wrapContentHeight()
                .testTag("confirmation code screen"),
            verticalArrangement = Arrangement.SpaceAround
        ) {
            val typography = FairTheme.typography
            val colors = FairTheme.colors
            Text(
                text = stringResource(R.string.fair_request_otp_title),
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("msisdn selection otp title"),
                style = typography.headline.copy(color = colors.textPrimary)
            )
            // The description is optional and is rendered as HTML; when it is null the title is
            // followed directly by the spacer.
            val description = uiState.description
            if (description != null) {
                HtmlText(
                    description,
                    modifier = Modifier
                        .padding(top = spacing.medium, bottom = spacing.medium)
                        .testTag("msisdn selection otp description"),
                    style = typography.body.copy(color = colors.textSecondary)
                )
            }
            Spacer(modifier = Modifier.padding(top = spacing.medium))
            // Test tags carry the zero-based index, so the second option has the title tag "msisdn
            // selection otp item 1 title", and the tapped option is sent back in MsisdnSelected.
            uiState.msisdnOptions.forEachIndexed { index, option ->
                ForwardingCard(
                    option.displayText,
                    ForwardingCardTestTags(
                        "msisdn selection otp item $index title",
                        "msisdn selection otp item $index text",
                        "msisdn selection otp item $index icon"
                    ),
                    modifier = Modifier.padding(vertical = FairTheme.spacing.tiny),
                    onClick = {
                        handleEvent(LoginEvent.MsisdnSelected(option))
                    }
                )
            }
        }
    }
}

/**
 * Builds the colored header area: a bar holding the options menu on top of a box with rounded
 * bottom corners that holds the logo.
 */
@Suppress("LongMethod")
@Composable
fun LoginTopBar(
    state: LoginUiState,
    optionsMenuButtonFocus: FocusRequester,
    handleEvent: (LoginEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val colors = TalvovioTheme.colors
        // This box has the same primary100 background as the header box below, so the two read as
        // one colored block.
        Box(
            modifier = Modifier
                .background(colors.primary100)
                .fillMaxWidth()
        ) {
            // Without login options the box stays empty, and no node is attached to
            // optionsMenuButtonFocus.
            if (state.showLoginOptions) {
                val menuSpacing = FairTheme.spacing
                LoginOptionsMenu(
                    modifier = Modifier
                        .padding(top = menuSpacing.screenPadding, end = menuSpacing.screenPadding)
                        .testTag("login menu")
                        .focusRequester(optionsMenuButtonFocus)
                        .semantics { testTagsAsResourceId = true },
                    state = state,
                    optionsMenuButtonFocus = optionsMenuButtonFocus,
                    handleEvent = handleEvent
                )
            }
        }
        val spacing = FairTheme.spacing
        // Padding is applied before the background, so the huge bottom spacing falls outside the
        // colored shape, whose top corners are square to join the bar above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacing.huge)
                .background(
                    color = colors.primary100,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = spacing.cornerRadius,
                        bottomStart = spacing.cornerRadius
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // Tapping the header logo sends LogoClicked; what it triggers is decided by the event
            // handler.
            LoginHeader(
                onClick = {
                    handleEvent(LoginEvent.LogoClicked)
                }
            )
        }
    }
}

/**
 * Renders the username input with autofill for usernames and a 255 length limit, and sends its
 * changes and focus changes as events.
 */
@Composable
fun UsernameField(
    state: LoginUiState,
    focusA: FocusRequester,
    focusB: FocusRequester,
    visible: Boolean,
    handleEvent: (LoginEvent) -> Unit
) {
    // Here focusB is this field's requester and focusA the next one; LoginFields passes the
    // username requester as focusB and the password requester as focusA.
    TextInput(
        modifier = Modifier
            .padding(horizontal = FairTheme.spacing.screenPadding)
            .focusRequester(focusB)
            .focusProperties { next = focusA }
            .semantics { testTagsAsResourceId = true },
        value = AnnotatedString(state.username),
        testTag = "login username",
        keyboardOptions = KeyboardOptions(),
        label = stringResource(
            R.string.login_username
        ),
        contentDescription = stringResource(
            R.string.login_username_content_description
        ),
        errorText = if (visible) {
            ""
        } else {
            null
        },
        singleLine = true,
        forbiddenCharacters = Regex("\\s"),
        maxLength = 255,
        autofillTypes = persistentListOf(AutofillType.Username),
        onValueChange = { text ->
            handleEvent(LoginEvent.UsernameChanged(text))
        },
        onFocusChange = { gained ->
            handleEvent(LoginEvent.UsernameFocusChanged(gained))
        }
    )
}

/**
 * Stacks the username and password fields and routes the three requesters to them in the order the
 * fields expect.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
fun LoginFields(
    focusA: FocusRequester,
    focusB: FocusRequester,
    focusC: FocusRequester,
    state: LoginUiState,
    handleEvent: (LoginEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arguments are passed swapped on purpose: username gets focusB (password) as its next
        // target and focusA (username) as its own requester.
        UsernameField(state, focusB, focusA, state.showError, handleEvent)
        // Both fields take state.showError, so they switch into the error look together.
        PasswordField(state, focusB, focusC, state.showError, handleEvent)
    }
}
