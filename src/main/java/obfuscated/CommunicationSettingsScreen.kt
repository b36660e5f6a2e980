/*
 * Renders the communication settings screen in Compose: the screen collects UI state and one-off
 * side effects from its view model and hands them to a stateless content composable. The content
 * puts a title and the setting sections inside a scaffold, and every user action goes back as a
 * CommunicationSettingsEvent through one callback to the view model's handleEvent. Sections are
 * split by position into those above and those below the action buttons. Each section is drawn
 * either as informational text, optionally inside a warning card, or as a single checkbox, and a
 * running float counter sets their accessibility traversal order.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.persistentListOf

@Composable
fun CommunicationSettingsTitle() {
    HeaderText(
        text = stringResource(id = R.string.communication_settings_title),
        style = DesignTokens.typography.headline.copy(color = AppColors.default.text),
        alignment = HeaderDefaults.default.alignment,
    )
}

/**
 * Stateless body of the screen: state, the event callback and content state all come in as
 * parameters, and everything is wrapped in AppTheme.
 */
@Composable
fun CommunicationSettingsContent(
    uiState: CommunicationSettingsState,
    onEvent: (CommunicationSettingsEvent) -> Unit,
    contentState: ContentState,
) {
    AppTheme {
        SettingsScaffold(
            contentState = contentState,
            title = { CommunicationSettingsTitle() },
        ) {
            SettingSection(state = uiState, onClick = onEvent)
        }
    }
}

@Composable
fun CommunicationSettingsScreen(viewModel: CommunicationSettingsViewModel) {
    // collectAsState recomposes the screen each time the view model's uiState emits a new value.
    val uiState by viewModel.uiState.collectAsState()
    // This one contentState instance is fed side effects below and is also passed to the scaffold.
    val contentState = rememberContentState()

    // Keyed on the sideEffects object, so collection restarts only if that object changes and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.sideEffects) {
        viewModel.sideEffects.collect { event -> contentState.handleEvent(event) }
    }

    // Passing viewModel::handleEvent routes every button click, checkbox change and link click
    // straight to the view model.
    CommunicationSettingsContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
        contentState = contentState,
    )
}

/**
 * Lays out sections in two passes around the action buttons: first those whose position is "top",
 * null or empty, then the buttons, then those whose position is "bottom". A section with any other
 * position appears in neither pass, and a null sections list skips both passes while the buttons
 * are still drawn.
 */
@Composable
fun SettingSection(
    state: CommunicationSettingsState,
    onClick: (CommunicationSettingsEvent) -> Unit,
) {
    // Accessibility traversal order, counted up for every section shown
    var order = 1f
    val sections = state.sections

    // This medium spacer is added for every section, including the ones skipped here, so bottom
    // sections still leave gaps above the buttons.
    sections?.forEachIndexed { index, section ->
        if (section.position == "top" || section.position.isNullOrEmpty()) {
            SettingsSpacing(DesignTokens.spacing.large)
            // order++ passes the current value and then increments it, so two top sections get
            // traversal indexes 1f and 2f and order ends at 3f.
            SettingSectionItem(
                data = section,
                isEditing = state.isEditing,
                onClick = onClick,
                testTag = "top section $index",
                traversalIndex = order++,
            )
            SettingsSpacing(DesignTokens.spacing.large)
        }

        SettingsSpacing(DesignTokens.spacing.medium)
    }

    SettingsSpacing(DesignTokens.spacing.medium)

    // In editing mode Save and Cancel replace the single Change button, and the section items read
    // the same isEditing flag to enable their checkboxes. The buttons take the current order value
    // without incrementing it.
    if (state.isEditing) {
        IconButton(
            text = R.string.communication_settings_save_button,
            contentDescription = "save settings button",
            modifier = Modifier.semantics { traversalIndex = order },
            onClick = { onClick(CommunicationSettingsEvent.OnClickSaveButton) },
        )
        SettingsSpacing(DesignTokens.spacing.small)
        // Cancel uses the outlined, on-dark style, while Save keeps the default IconButton style.
        IconButton(
            text = R.string.communication_settings_cancel_button,
            contentDescription = "cancel settings button",
            modifier = Modifier.semantics { traversalIndex = order },
            style = ButtonStyle.OUTLINED,
            tone = ButtonTone.ON_DARK,
            onClick = { onClick(CommunicationSettingsEvent.OnClickCancelButton) },
        )
        SettingsSpacing(DesignTokens.spacing.bottom)
    } else {
        IconButton(
            text = R.string.communication_settings_change_button,
            contentDescription = "change settings button",
            modifier = Modifier.semantics { traversalIndex = order },
            onClick = { onClick(CommunicationSettingsEvent.OnClickChangeButton) },
        )
        SettingsSpacing(DesignTokens.spacing.bottom)
    }

    // index counts positions in the full list, so for sections [top, bottom] the bottom one is
    // tagged "bottom section 1", not 0.
    sections?.forEachIndexed { index, section ->
        if (section.position == "bottom") {
            SettingsSpacing(DesignTokens.spacing.large)
            SettingSectionItem(
                data = section,
                isEditing = state.isEditing,
                onClick = onClick,
                testTag = "bottom section $index",
                traversalIndex = order++,
            )
            SettingsSpacing(DesignTokens.spacing.large)
        }
    }
}

/**
 * Informational sections become text, inside a card padded by the small spacing when shouldWarning
 * is set and in a plain column otherwise. All other sections become a one-item checkbox list. Each
 * branch puts the traversal index on its outermost modifier.
 */
@Composable
fun SettingSectionItem(
    data: CommunicationSettingsState.SettingSection,
    isEditing: Boolean,
    onClick: (CommunicationSettingsEvent) -> Unit,
    testTag: String,
    traversalIndex: Float,
) {
    // The context is captured here because link click events carry it to the view model.
    val context = LocalContext.current

    if (data.isInformation) {
        if (data.shouldWarning) {
            val padding = DesignTokens.spacing.small
            SettingsCard(
                modifier = Modifier.semantics { this.traversalIndex = traversalIndex },
                contentPadding = PaddingValues(padding, padding, padding, padding),
            ) {
                SettingSectionText(data = data, onClick = onClick, context = context, testTag = testTag)
            }
        } else {
            Column(modifier = Modifier.semantics { this.traversalIndex = traversalIndex }) {
                SettingSectionText(data = data, onClick = onClick, context = context, testTag = testTag)
            }
        }
    } else {
        val typography = DesignTokens.typography
        val colors = SettingsColors.default
        // The checkbox is enabled only while editing and is highlighted when shouldWarning is set.
        // A null text becomes an empty string, and toggling sends OnCheckedChange with the whole
        // section and the new checked value.
        CheckboxList(
            textStyle = typography.body.copy(color = colors.title),
            descriptionStyle = typography.body.copy(color = colors.description),
            items = persistentListOf(
                CheckboxItem(
                    title = data.title,
                    text = data.text ?: "",
                    isChecked = data.isChecked,
                    isEnabled = isEditing,
                    isHighlighted = data.shouldWarning,
                    key = data.key,
                    icon = null,
                    onCheckedChange = { checked ->
                        onClick(CommunicationSettingsEvent.OnCheckedChange(data, checked))
                    },
                    onLinkClick = { link -> onClick(CommunicationSettingsEvent.OnClickLink(context, link)) },
                ),
            ),
            modifier = Modifier.semantics { this.traversalIndex = traversalIndex },
            titleStyle = typography.title.copy(color = colors.title),
            colors = linkedTextColors().copy(highlightColor = colors.accent),
        )
    }
}

/**
 * Title and body are each optional and skipped when null. Their test tags are built by appending "
 * title" or " body" to testTag.
 */
@Composable
fun SettingSectionText(
    data: CommunicationSettingsState.SettingSection,
    onClick: (CommunicationSettingsEvent) -> Unit,
    context: Context,
    testTag: String,
) {
    Column {
        val title = data.title
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.testTag("$testTag title"),
                style = DesignTokens.typography.title.copy(color = AppColors.default.text),
            )
            SettingsSpacing(DesignTokens.spacing.large)
        }

        val body = data.text
        if (body != null) {
            // With accessibility enabled, links are taken out of the text and listed below it as separate items
            val links = if (AccessibilityHelper.isEnabled()) LinkParser.extractLinks(body) else emptyList()
            // When accessibility is off, links is empty and the body keeps its inline links, which
            // LinkedText reports through onLinkClick.
            val text = if (AccessibilityHelper.isEnabled()) LinkParser.removeLinks(body) else body
            SettingsSpacing(DesignTokens.spacing.large)
            Column {
                val accent = SettingsColors.default.accent
                LinkedText(
                    text = text,
                    modifier = Modifier.testTag("$testTag body"),
                    style = DesignTokens.typography.body.copy(color = AppColors.default.text),
                    colors = linkedTextColors().copy(linkColor = accent, highlightColor = accent),
                    onLinkClick = { link -> onClick(CommunicationSettingsEvent.OnClickLink(context, link)) },
                )
                // Each extracted link becomes its own clickable item with the button role and
                // merged semantics, so a screen reader treats it as one button that sends
                // OnClickLink with the link's URL.
                if (links.isNotEmpty()) {
                    SettingsSpacing(DesignTokens.spacing.small)
                    for (link in links) {
                        // The test tag here has two spaces before "link", followed by the URL, and
                        // tests must match that exact form.
                        LinkedText(
                            text = link.label,
                            modifier = Modifier
                                .testTag("$testTag  link ${link.url}")
                                .semantics(mergeDescendants = true) {}
                                .clickable(role = Role.Button) {
                                    onClick(CommunicationSettingsEvent.OnClickLink(context, link.url))
                                },
                            style = DesignTokens.typography.body.copy(color = AppColors.default.text),
                            colors = linkedTextColors().copy(
                                linkColor = SettingsColors.default.accent,
                                highlightColor = SettingsColors.default.accent,
                            ),
                        )
                        // A small spacer follows every link, including the last one.
                        SettingsSpacing(DesignTokens.spacing.small)
                    }
                }
            }
        }
    }
}
