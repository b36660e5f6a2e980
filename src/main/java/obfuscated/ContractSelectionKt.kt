/*
 * Renders the contract selection screen. ContractSelectionScreen takes its view model from the
 * current navigation host, requests contracts on create and on resume, and forwards one-off
 * actions to the caller's callbacks. Content is rendered through ShowStateContent.
 * ContractSelectionBaseLayout draws the same content inside the app theme with an event handler
 * that does nothing. ContractSelectionHeader shows either a description or a one-line title,
 * depending on the mode.
 */
@file:ClassMarker

package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

// Sample contract for previews
private val previewContract = ContractSelectionContentUiState.Contract(
    "123",
    "12 34",
    LabelPair("", ""),
    "product name",
    false,
    false,
    false,
    false,
    StatusBadge(R.string.active, null, R.drawable.ic_status_active, StatusColors.palette.active),
    null,
    false,
    false,
    null,
    null
)

/**
 * onDismiss may be null, in which case a CloseScreen action has no effect. The other callbacks are
 * required.
 */
@Composable
fun ContractSelectionScreen(
    onDismiss: (suspend () -> Unit)?,
    openCamera: suspend (ContractSelectionAction.OpenCamera) -> Unit,
    isHighlightPreviewMode: Boolean = false,
    openGallery: suspend () -> Unit
) {
    // The cast throws ClassCastException if the current navigation host is not an AbstractScreen.
    val screen = LocalNavHost.current as AbstractScreen
    val viewModel by screen.getViewModel<ContractSelectionViewModel>()
    val state = viewModel.state.collectAsState().value

    // loadContracts is requested for both the create and the resume event.
    OnLifecycleEvent(Lifecycle.Event.ON_CREATE) {
        viewModel.loadContracts()
    }
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.loadContracts()
    }

    // Keyed on the view model, the collector restarts only when a different view model instance
    // arrives. Actions are handled one at a time, so a suspending callback delays handling of the
    // next action.
    LaunchedEffect(viewModel) {
        viewModel.action.collect {
            when (it) {
                ContractSelectionAction.CloseScreen -> onDismiss?.invoke()
                ContractSelectionAction.OpenGallery -> openGallery()
                is ContractSelectionAction.OpenCamera -> openCamera(it)
            }
        }
    }

    // ShowStateContent gets the screen state and the event handler, and supplies the section that
    // is passed on to the content.
    ShowStateContent(state.screenState, isHighlightPreviewMode, viewModel::handleEvent) { section ->
        ContractSelectionContent(isHighlightPreviewMode, state, section, viewModel::handleEvent)
    }
}

@Composable
fun ContractSelectionBaseLayout(
    isHighlightPreviewMode: Boolean,
    content: ContractSelectionContentUiState,
    section: ContractSelectionContentUiState.Section
) {
    AppTheme {
        // The empty lambda discards every event, so interactions in this layout have no effect.
        ContractSelectionContent(isHighlightPreviewMode, content, section) {}
    }
}

@Composable
fun ContractSelectionHeader(
    isManageContacts: Boolean,
    content: ContractSelectionContentUiState
) {
    if (isManageContacts) {
        // A null contract list is treated as empty, so no contract counts as highlighted and the
        // plain description is used.
        val description = if (content.contracts.orEmpty().any { it.isHighlighted }) {
            R.string.contract_selection_choose_highlighted_contract_description
        } else {
            R.string.contract_selection_choose_contract_description
        }
        val style = AppDimens.typography.descriptionStyle.copy(
            color = ContractSelectionStyles.styles.descriptionColor
        )
        Text(
            modifier = Modifier
                .padding(horizontal = AppDimens.spacing.screenHorizontal)
                .testTag("contract selection title"),
            text = stringResource(id = description),
            style = style
        )
        VerticalSpacer(AppDimens.spacing.descriptionBottom)
    } else {
        // Equal vertical spacing sits above and below the title, which is cut to one line with an
        // ellipsis.
        VerticalSpacer(AppDimens.spacing.titleVertical)
        Text(
            modifier = Modifier
                .padding(horizontal = AppDimens.spacing.screenHorizontal)
                .testTag("contract selection screen title"),
            text = stringResource(id = R.string.contract_selection_title),
            color = ContractSelectionStyles.styles.titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppDimens.typography.titleStyle
        )
        VerticalSpacer(AppDimens.spacing.titleVertical)
    }
}
