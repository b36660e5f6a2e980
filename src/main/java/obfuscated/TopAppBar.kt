/*
 * Compose top bar pieces: a TopAppBar wrapper around the Material TopAppBar, a title-resource
 * shortcut, the up button it shows, and a rounded square icon button. TopAppBar uses the caller's
 * onNavigationClick, or else the host MainActivity's menuCallback when its view model reports the
 * menu enabled. Outside previews, having no callback removes the navigation icon. Every
 * NavigateUpButton attaches the single file-level focusRequester, so all up buttons share one
 * requester.
 */
package obfuscated

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * Built on first access and then shared by every NavigateUpButton for the life of the process, not
 * once per screen.
 */
@Suppress("FunctionNaming")
val focusRequester by lazy { FocusRequester() }

@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    navigationIcon: ImageVector? = ImageVector.vectorResource(id = R.drawable.ic_back_white),
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    titleTextStyle: TextStyle = TopBarDefaults.textStyles.title,
    secondaryTextStyle: TextStyle = TopBarDefaults.textStyles.secondary,
    backgroundColor: Color = TopBarDefaults.colors.background,
    titleContentDescription: String? = null,
) {
    // Previews skip this step, since LocalIsPreview is true there.
    if (!LocalIsPreview.current) {
        onRuntimeComposition()
    }
    val context = LocalContext.current
    val activity = context.findActivity()
    // An explicit onNavigationClick always wins. Otherwise only a MainActivity host whose menu is
    // enabled supplies menuCallback. Any other host, or no activity at all, gives null, which
    // hides the icon below outside previews.
    val onNavigationClickCallback = onNavigationClick ?: when (activity) {
        is MainActivity -> {
            if (activity.getMainViewModel().isMenuEnabled()) {
                activity.menuCallback
            } else {
                null
            }
        }
        else -> null
    }
    ComponentContainer.resolve(DebugMenuHandler::class.java)
    // In previews the icon is shown even without a click handler
    val stableNavigationIcon: (@Composable () -> Unit)? =
        if (!LocalIsPreview.current && onNavigationClickCallback == null || navigationIcon == null) {
            null
        } else {
            {
                // The callback can be null here only in previews, and NavigateUpButton then
                // substitutes a no-op click.
                NavigateUpButton(onClick = onNavigationClickCallback, icon = navigationIcon)
            }
        }
    // The title style is titleTextStyle merged with secondaryTextStyle, so secondary's specified
    // values override the title's. contentColorFor derives the content color from backgroundColor.
    androidx.compose.material.TopAppBar(
        title = {
            Text(
                modifier = titleContentDescription?.let {
                    // The caller's modifier goes on the title Text, not on the bar, which always
                    // fills the width. A titleContentDescription replaces what accessibility reads
                    // for the title.
                    modifier.semantics { contentDescription = it }
                } ?: modifier,
                text = title,
                style = titleTextStyle.merge(secondaryTextStyle),
            )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = stableNavigationIcon,
        actions = { actions() },
        backgroundColor = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = TopBarDefaults.dimensions.elevation,
    )
}

@Composable
fun TopBarWithTitleRes(
    @StringRes titleId: Int,
) {
    // All other arguments keep their defaults, so the bar shows the back icon and falls back to
    // the MainActivity menu callback.
    TopAppBar(title = stringResource(id = titleId))
}

@Composable
fun NavigateUpButton(onClick: (() -> Unit)?, icon: ImageVector) {
    // Remembered so the press state survives recomposition. Otherwise a new source each pass would
    // lose an ongoing press.
    val interactionSource = remember { MutableInteractionSource() }
    // isPressed drives the circle background below: aY0.f at half alpha while pressed, aY0.m
    // otherwise.
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()
    MinTouchTarget(
        onClick = onClick ?: {},
        modifier = Modifier
            .testTag("test_tag_navigate_up")
            .focusRequester(focusRequester)
            .background(
                if (isPressed) {
                    aY0.f.copy(alpha = 0.5f)
                } else {
                    aY0.m
                },
                CircleShape,
            ),
        interactionSource = interactionSource,
        content = {
            Icon(imageVector = icon, contentDescription = null)
        }
    )
}

@Composable
fun LabeledIconColumn(
    @DrawableRes iconResId: Int,
    testTag: String,
    label: String,
    modifier: Modifier,
    action: () -> Unit,
) {
    // clip comes before clickable, so the click indication is clipped to the rounded corners. The
    // label is not shown as text; it only becomes the icon's contentDescription.
    Box(
        modifier = modifier
            .size(AppTheme.dimensions.iconButtonSize)
            .clip(RoundedCornerShape(AppTheme.dimensions.iconButtonCornerRadius))
            .clickable(role = Role.Button, onClick = action),
        contentAlignment = Alignment.Center,
    ) {
        // The testTag sits on the Icon rather than the clickable Box, so tests locate the icon
        // node.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = label,
            modifier = Modifier.testTag(testTag),
            tint = AppTheme.colors.iconTint,
        )
    }
}
