/*
 * Renders the app's top bar as a Material TopAppBar with a one-line title, an optional subtitle,
 * an up-navigation icon and caller-supplied actions. The string-resource overload resolves the
 * text and then delegates to the full version. Up navigation uses the caller's handler when one is
 * given. Otherwise, when the hosting activity is MainActivity with more than one back-stack entry,
 * it calls navigateUp on that activity's navController. In debug builds, a long press on the title
 * marks the debug menu handler as active.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.util.findActivity
import obfuscated.AppConfig
import obfuscated.DebugMenuHandler
import obfuscated.Dimens
import obfuscated.FairTheme
import obfuscated.screenHorizontalPadding

/**
 * Shared no-op lambdas. In preview, the icon falls back to ToolbarNoopNavigation when there is no
 * up handler. ToolbarTitleClick fills the onClick that combinedClickable requires, so a plain tap
 * on the title does nothing.
 */
private val ToolbarNoopNavigation = { }
private val ToolbarTitleClick = { }

@Composable
fun Toolbar(titleResId: Int) {
    Toolbar(
        title = stringResource(titleResId)
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Toolbar(
    title: String = "",
    subtitle: String? = null,
    navigationIcon: ImageVector = ImageVector.vectorResource(id = R.drawable.ic_back_white),
    upNavigationHandler: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    titleStyle: TextStyle = FairTheme.typography.title,
    subtitleStyle: TextStyle = FairTheme.typography.subtitle,
    backgroundColor: Color = FairTheme.colors.primary,
    contentDescription: String? = null
) {
    // In inspection mode (previews), AppConfig.get() is never called and the debug gesture stays
    // off.
    val debugBuild = if (LocalInspectionMode.current) false else AppConfig.get().isDebug
    val context = LocalContext.current
    val activity = context.findActivity()

    // An explicit handler always wins. Otherwise the back stack decides: with a size of 1 the
    // result is null and no icon is shown outside preview, while a size of 3 yields a lambda that
    // calls navigateUp. The size is read during composition, not at click time.
    val onUpNav: (() -> Unit)? = upNavigationHandler
        ?: if (activity is MainActivity) {
            if (activity.navController.currentBackStack.size > 1) {
                {
                    activity.navController.navigateUp()
                }
            } else {
                null
            }
        } else {
            null
        }

    // Resolves the DebugMenuHandler from the injector (an existing provider is reused, otherwise
    // the handler is created). This runs on every recomposition, even in non-debug builds.
    val menuHandler = Injector.get().get<DebugMenuHandler>()

    // Is activated by long press on the title
    // Opens the debugging menu
    val titleModifier = if (debugBuild) {
        val interactionSource = remember { MutableInteractionSource() }
        // With indication set to null, the long press shows no ripple. Its only effect here is
        // setting isActive on the handler resolved above.
        Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onLongClick = {
                menuHandler.isActive = true
            },
            onClick = ToolbarTitleClick
        )
    } else {
        Modifier
    }

    val titleComposable = @Composable {

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                style = titleStyle.copy(
                    color = FairTheme.colors.onPrimary
                ),
                modifier = titleModifier
                    .testTag("test_tag_toolbar")
                    .semantics {
                        // The description is applied only when it is non-empty, so a null or empty
                        // value leaves the Text's own semantics untouched.
                        if (!contentDescription.isNullOrEmpty()) {
                            this.contentDescription = contentDescription
                        }
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A null subtitle adds no second line. Unlike the title, it has no maxLines or
            // ellipsis, so long text can wrap.
            subtitle?.let {
                Text(
                    text = subtitle,
                    style = subtitleStyle.copy(
                        color = FairTheme.colors.onPrimary
                    ),
                    modifier = Modifier.testTag("test_tag_toolbar_subtitle")
                )

            }
        }
    }

    // In preview the icon is always composed so the layout shows it. Outside preview it exists
    // only when onUpNav is non-null.
    val navigationIconComposable: (@Composable () -> Unit)? =
        if (!LocalInspectionMode.current && onUpNav == null) {
            null
        } else {
            {
                IconButton(
                    onClick = onUpNav ?: ToolbarNoopNavigation,
                    modifier = Modifier.testTag("test_tag_navigate_up")
                ) {
                    // The content description is fixed and does not change when a different
                    // navigationIcon is passed.
                    Icon(
                        imageVector = navigationIcon,
                        contentDescription = "Zurück",
                        tint = FairTheme.colors.onPrimary
                    )
                }
            }
        }

    // The receiver is captured as rowScope because inside Box the receiver becomes BoxScope. The
    // actions still need RowScope. The end padding is screenHorizontalPadding() minus
    // Dimens.iconButtonInset.
    val actionsComposable: @Composable RowScope.() -> Unit = {
        val rowScope = this
        Box(
            modifier = Modifier.padding(end = screenHorizontalPadding() - Dimens.iconButtonInset),
        ) {
            rowScope.actions()
        }
    }

    // Elevation always comes from the theme and cannot be overridden by callers.
    TopAppBar(
        title = titleComposable,
        navigationIcon = navigationIconComposable,
        actions = actionsComposable,
        backgroundColor = backgroundColor,
        elevation = FairTheme.elevations.appBar
    )
}
