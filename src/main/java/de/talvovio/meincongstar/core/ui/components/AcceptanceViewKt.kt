/*
 * Renders a column of toggleable text sections, each optionally inside a card, with a switch, an
 * animated error line and, when a screen reader runs, a list of links taken out of the text.
 * AcceptanceViewSections loops over the sections, draws each through AcceptanceViewSection and
 * shows AcceptanceViewErrorText while the section has an error text. Only the first visible error
 * in drawing order raises that section's remembered counter. That change is what makes
 * AcceptanceViewErrorText scroll to the error, focus it and send an accessibility event.
 * AcceptanceViewSection merges title, error, text and switch state into one spoken description, so
 * the whole row is read and toggled as a single switch.
 */
package de.talvovio.meincongstar.core.ui.components

import android.view.accessibility.AccessibilityEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Text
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
import kotlinx.coroutines.delay
import obfuscated.AcceptanceTokens
import obfuscated.AccessibilityState
import obfuscated.AnnotatedStringList
import obfuscated.AppCard
import obfuscated.AppSwitch
import obfuscated.AppTheme
import obfuscated.HeadingSizes
import obfuscated.HorizontalSpacer
import obfuscated.LinkClickHandler
import obfuscated.LinkText
import obfuscated.SpanDefaults
import obfuscated.TextLinks
import obfuscated.VerticalSpacer
import obfuscated.excludeFromAccessibility

/**
 * Puts spacing between sections but not after the last one. If titleStyle is null, no title text
 * is drawn, even for sections that have a title.
 */
@Composable
fun AcceptanceViewSections(
    textStyle: TextStyle,
    errorTextStyle: TextStyle,
    sections: AnnotatedStringList<HeadingSizes>,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle? = null,
    linkHandler: LinkClickHandler,
) {
    Column(modifier = modifier) {
        // Number of error texts shown so far; only the first one is brought into focus.
        var errorCount = 0
        sections.forEachIndexed { index, section ->
            val triggerCounter = remember { mutableIntStateOf(0) }
            Column {
                // Card sections get the card's start and top padding from AcceptanceTokens.dimens.
                // Other sections draw the same content without a card.
                if (section.isCard) {
                    val dimens = AcceptanceTokens.dimens
                    AppCard(
                        modifier = Modifier.testTag("card " + section.tag),
                        contentPadding = PaddingValues(start = dimens.cardPaddingStart, top = dimens.cardPaddingTop),
                    ) {
                        AcceptanceViewSection(section, titleStyle, textStyle, linkHandler)
                    }
                } else {
                    AcceptanceViewSection(section, titleStyle, textStyle, linkHandler)
                }
                // While the block is hidden, its content does not run, so hidden errors are not
                // counted.
                AnimatedVisibility(visible = section.errorText != null) {
                    // errorCount is a plain local that is counted in drawing order. With errors on
                    // sections 2 and 4, section 2 sees 1 and counts as first, and section 4 sees
                    // 2.
                    val isFirstError = ++errorCount == 1
                    // Keyed on the error text, so a new or changed message on the first error
                    // section raises its counter by one, for example from 0 to 1. The same text
                    // again does not restart the effect.
                    LaunchedEffect(section.errorText) {
                        if (isFirstError) {
                            triggerCounter.intValue++
                        }
                    }
                    AcceptanceViewErrorText(section, errorTextStyle, triggerCounter.intValue)
                }
            }
            if (index != sections.lastIndex) {
                VerticalSpacer(AppTheme.spacing.sectionSpacing)
            }
        }
    }
}

/**
 * Shows a section's error text. Each time triggerCounter changes to a value above zero, it scrolls
 * the text into view and focuses it. Only the change of the value matters, not the number itself.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AcceptanceViewErrorText(
    section: HeadingSizes,
    style: TextStyle,
    triggerCounter: Int,
) {
    val errorFocusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val view = LocalView.current
    // An empty string is drawn while errorText is null, such as while the exit animation hides the
    // block. The text is focusable so that requestFocus below can land on it.
    Text(
        text = section.errorText ?: "",
        modifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .focusRequester(errorFocusRequester)
            .focusable()
            .testTag(section.tag + " error text")
            .padding(top = AppTheme.spacing.errorTopPadding),
        style = style,
    )
    // Scrolls the error into view and moves the screen reader focus onto it.
    LaunchedEffect(triggerCounter) {
        // The starting value 0 means no request yet, so nothing happens on first composition.
        if (triggerCounter <= 0) {
            return@LaunchedEffect
        }
        // Waits 300 ms before acting. If the counter changes again in the meantime, the effect
        // restarts and the earlier request is dropped. After the wait it scrolls first, then moves
        // focus, then announces the selection through the hosting view.
        delay(300L)
        bringIntoViewRequester.bringIntoView()
        errorFocusRequester.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }
}

/**
 * Draws one section as a row with the text on the left and the switch on the right. For clicks and
 * accessibility, the whole row acts as the switch.
 */
@Composable
fun AcceptanceViewSection(
    section: HeadingSizes,
    titleStyle: TextStyle?,
    textStyle: TextStyle,
    linkHandler: LinkClickHandler,
) {
    // With a screen reader the links are taken out of the text and listed below it.
    val screenReaderEnabled = AccessibilityState.isScreenReaderEnabled()
    var text = section.text
    // Links are taken from the original text before it is stripped. The list stays empty when no
    // screen reader runs, so no link rows are drawn below.
    val links: List<SpanDefaults> = if (screenReaderEnabled) TextLinks.extractLinks(text) else emptyList()
    if (AccessibilityState.isScreenReaderEnabled()) {
        text = TextLinks.stripLinks(text)
    }

    val switchOn = stringResource(R.string.accept_talkback_switch_on)
    val switchOff = stringResource(R.string.accept_talkback_switch_off)
    val switchChangeClick = stringResource(R.string.accept_talkback_switch_change_click)
    val switchChange = stringResource(R.string.accept_talkback_switch_change)
    val switchDeactivated = stringResource(R.string.accept_talkback_switch_deactivated)
    val title = section.title
    // Joins title plus ". ", then error, text, the on or off phrase, and either the change hint or
    // the change and deactivated pair. For example, title "A", no error, text "B", checked and
    // enabled gives "A. B" followed by switchOn and switchChangeClick. Only the title gets a
    // separator.
    val description = buildString {
        if (title != null) {
            append(title)
            append(". ")
        }
        val errorText = section.errorText
        if (errorText != null) {
            append(errorText)
        }
        append(text)
        append(if (!section.isChecked) switchOff else switchOn)
        if (section.isEnabled) {
            append(switchChangeClick)
        } else {
            append(switchChange)
            append(switchDeactivated)
        }
    }

    val tag = section.tag
    Column {
        // The row merges its children into one semantics node that speaks the description. It is
        // clickable as a Switch without a ripple and inactive when the section is disabled. A
        // click flips isChecked through onCheckedChange. Without a section focusRequester, a fresh
        // one is made on each composition.
        Row(
            modifier = Modifier
                .focusRequester(section.focusRequester ?: FocusRequester())
                .focusable(enabled = true)
                .semantics(mergeDescendants = true) { contentDescription = description }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = section.isEnabled,
                    role = Role.Switch,
                    onClick = { section.onCheckedChange(!section.isChecked) },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text column takes whatever width remains after the switch and its spacer.
            Column(modifier = Modifier.weight(1f)) {
                val dimens = AcceptanceTokens.dimens
                VerticalSpacer(dimens.textTopSpacing)
                if (title != null && titleStyle != null) {
                    Text(
                        text = title,
                        modifier = Modifier.testTag("$tag title"),
                        style = titleStyle,
                    )
                }
                // The body is hidden from accessibility because the row's description already
                // reads it. Link taps in the body go to section.openLink.
                LinkText(
                    text,
                    Modifier.testTag("$tag body").excludeFromAccessibility(),
                    textStyle,
                    linkHandler,
                    { link: SpanDefaults, _: Int -> section.openLink(link) },
                )
                VerticalSpacer(dimens.textBottomSpacing)
            }
            val spacing = AppTheme.spacing
            HorizontalSpacer(spacing.switchSpacing)
            // The switch passes the new value straight to onCheckedChange. It is also hidden from
            // accessibility, which leaves the row as the only switch node.
            AppSwitch(
                section.isChecked,
                { section.onCheckedChange(it) },
                Modifier
                    .testTag("$tag switch")
                    .padding(vertical = spacing.switchVerticalPadding)
                    .excludeFromAccessibility(),
                section.isEnabled,
            )
        }
        // Each extracted link becomes its own button under the section. Each one, including the
        // last, is followed by section spacing.
        if (links.isNotEmpty()) {
            for (link in links) {
                LinkText(
                    link.displayText(),
                    Modifier
                        .testTag("$tag link ${link.tag}")
                        .semantics(mergeDescendants = true) {}
                        .clickable(role = Role.Button) { section.openLink(link) },
                    textStyle,
                    linkHandler,
                )
                VerticalSpacer(AppTheme.spacing.sectionSpacing)
            }
        }
    }
}
