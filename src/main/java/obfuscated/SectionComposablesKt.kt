/*
 * Renders a column of toggle sections, each a title, markdown body and switch, optionally inside a
 * card, with an animated error message below and a gap between sections. SectionsContent loops
 * over the sections, handing each to SectionBody and to ErrorText. It also passes ErrorText a
 * per-section counter, and ErrorText scrolls to and focuses the error when that counter rises.
 * SectionBody joins title, error, body and switch state into one spoken description for the whole
 * row and, when TalkBack is on, lists body links as separate rows.
 */
package obfuscated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.ImmutableList

/**
 * linkHandler has no default, so callers must pass it even when it is null; a null titleStyle
 * hides every visible title, though titles still enter the spoken description.
 */
@Composable
fun SectionsContent(
    bodyStyle: TextStyle,
    errorStyle: TextStyle,
    sections: ImmutableList<Section>,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle? = null,
    linkHandler: LinkHandler?,
) {
    Column(modifier = modifier) {
        // Counts error blocks composed in this pass of the Column body and restarts at 0 whenever
        // that body recomposes.
        var shownErrors = 0
        sections.forEachIndexed { index, section ->
            val focusTrigger = remember { mutableIntStateOf(0) }
            Column {
                // Only the body goes inside the card; the error text and the gap after it stay
                // outside.
                if (section.isCard) {
                    Card(
                        modifier = Modifier.testTag("card ${section.id}"),
                        contentPadding = PaddingValues(
                            start = CardStyle.dimens.paddingStart,
                            end = CardStyle.dimens.paddingEnd,
                        ),
                    ) {
                        SectionBody(
                            section = section,
                            titleStyle = titleStyle,
                            bodyStyle = bodyStyle,
                            linkHandler = linkHandler,
                        )
                    }
                } else {
                    SectionBody(section, titleStyle, bodyStyle, linkHandler)
                }
                // The content below is composed only while the error is shown or animating out.
                AnimatedVisibility(visible = section.error != null) {
                    // Only the first error that appears is moved into focus
                    val isFirstError = shownErrors++ == 0
                    // Keyed on Unit, so it runs once each time the error block enters composition.
                    // Example: errors appear in sections 1 and 3 in one pass; section 1 gets
                    // isFirstError and its trigger goes from 0 to 1, while section 3 keeps 0 and
                    // takes no focus.
                    LaunchedEffect(Unit) {
                        if (isFirstError) {
                            focusTrigger.intValue++
                        }
                    }
                    // Reads intValue here, so a bump recomposes ErrorText with the new value and
                    // restarts its effect.
                    ErrorText(
                        section = section,
                        errorStyle = errorStyle,
                        focusTrigger = focusTrigger.intValue,
                    )
                }
            }
            // Gaps go only between sections: three sections give two spacers.
            if (index != sections.lastIndex) {
                VerticalSpacer(AppDimens.spacing.sectionGap)
            }
        }
    }
}

/**
 * Shows the error text for a section and moves focus to it only when focusTrigger has risen above
 * 0.
 */
@Composable
fun ErrorText(
    section: Section,
    errorStyle: TextStyle,
    focusTrigger: Int,
) {
    val viewRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Captured during composition for the window-focus check inside the effect.
    val view = LocalView.current
    // While the block animates out after the error is cleared, section.error is null and an empty
    // text is shown.
    Text(
        text = section.error ?: "",
        style = errorStyle,
        modifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .focusRequester(viewRequester)
            .focusable()
            .testTag("${section.id} error text")
            .padding(top = AppDimens.spacing.errorTop),
    )
    // Restarts only when focusTrigger changes, so a skipped attempt isn't retried until the next
    // bump.
    LaunchedEffect(focusTrigger) {
        if (focusTrigger > 0 && view.hasWindowFocus()) {
            // Scrolls the error into view first, then moves focus to it.
            bringIntoViewRequester.bringIntoView()
            viewRequester.requestFocus()
        }
    }
}

@Composable
fun SectionBody(
    section: Section,
    titleStyle: TextStyle?,
    bodyStyle: TextStyle,
    linkHandler: LinkHandler?,
) {
    val title = section.title
    // With TalkBack on, links are pulled out of the text and shown as separate clickable rows
    val links = if (TalkBackState.isEnabled()) MarkdownLinks.extractLinks(section.body) else emptyList()
    // Uses the same TalkBack check as links, so text removed from the body comes back as the link
    // rows below.
    val markdown = if (TalkBackState.isEnabled()) MarkdownLinks.stripLinks(section.body) else section.body
    val switchDescription = stringResource(R.string.accept_talkback_switch_on)
    val checkAccepted = stringResource(R.string.accept_talkback_switch_off)
    val switchChangeDescription =
        stringResource(R.string.accept_talkback_switch_change_click)
    val switchChange = stringResource(R.string.accept_talkback_switch_change)
    val switchDeactivated = stringResource(R.string.accept_talkback_switch_deactivated)
    // Example: title "Plan", checked and enabled gives "Plan. " followed by the body, the
    // switch-on string and the change-click hint; a disabled section ends with the change and
    // deactivated strings instead.
    val description =
        buildString {
            if (title != null) {
                append(title)
                append(". ")
            }
            if (section.error != null) {
                append(section.error)
            }
            append(markdown)
            append(if (section.checked) switchDescription else checkAccepted)
            if (section.enabled) {
                append(switchChangeDescription)
            } else {
                append(switchChange)
                append(switchDeactivated)
            }
        }
    // Drops the first argument and passes only the URL to section.onUrlClick.
    val onLinkClick: (String, String) -> Unit = { _, url -> section.onUrlClick(url) }
    Column {
        // The whole row is one focus and click target with role Switch and no ripple; a click
        // sends the negated checked value, and nothing happens when section.enabled is false.
        Row(
            modifier = Modifier
                .focusRequester(section.focusRequester ?: FocusRequester())
                .focusable()
                .semantics(mergeDescendants = true) { contentDescription = description }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = section.enabled,
                    role = Role.Switch,
                    onClick = { section.onCheckedChange(!section.checked) },
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                VerticalSpacer(CardStyle.dimens.spacingTop)
                if (title != null && titleStyle != null) {
                    Text(
                        text = title,
                        modifier = Modifier.testTag("${section.id} title"),
                        style = titleStyle,
                    )
                }
                // Body text passes through hideFromAccessibility(null), leaving the merged row
                // description as what gets announced.
                MarkdownText(
                    text = markdown,
                    modifier = Modifier.testTag("${section.id} body").hideFromAccessibility(null),
                    style = bodyStyle,
                    linkHandler = linkHandler,
                    onLinkClick = onLinkClick,
                )
                VerticalSpacer(CardStyle.dimens.spacingBottom)
            }
            HorizontalSpacer(AppDimens.spacing.switchGap)
            // The switch sends its new value directly, while a click on the row sends the negated
            // current value; both paths reach section.onCheckedChange.
            Switch(
                checked = section.checked,
                onCheckedChange = { section.onCheckedChange(it) },
                modifier = Modifier
                    .testTag("${section.id} switch")
                    .padding(vertical = AppDimens.spacing.switchVertical)
                    .hideFromAccessibility(null),
                enabled = section.enabled,
            )
        }
        if (links.isNotEmpty()) {
            // Each link row calls section.onLinkClick with the whole link, and every row,
            // including the last, is followed by a sectionGap spacer.
            links.forEach { link ->
                MarkdownText(
                    text = link.toMarkdown(),
                    modifier =
                        Modifier
                            .testTag("${section.id} link ${link.title}")
                            .semantics(mergeDescendants = true) {}
                            .clickable(role = Role.Button) { section.onLinkClick(link) },
                    style = bodyStyle,
                    linkHandler = linkHandler,
                )
                VerticalSpacer(AppDimens.spacing.sectionGap)
            }
        }
    }
}
