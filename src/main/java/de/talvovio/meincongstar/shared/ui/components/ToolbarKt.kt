/*
 * Renders the top app bar with a title, an optional subtitle and an up-navigation icon. The
 * resource-ID overload only looks up the title string and hands it to the full version. The full
 * version uses the caller's up handler if one is given. Otherwise it builds one that pops the
 * MainActivity navigation stack, but only when that stack has more than one entry. It also
 * resolves a DebugMenuHandler from the injector on every composition.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.DebugMenuHandler
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.MainActivity
import de.talvovio.meincongstar.shared.util.findActivity

import java.lang.reflect.Type

import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

@Composable
fun Toolbar(@StringRes titleResId: Int) {
    Toolbar(title = stringResource(titleResId))
}

@Composable
fun Toolbar(
    title: String = "",
    subtitle: String? = null,
    navigationIcon: ImageVector = ImageVector.vectorResource(id = R.drawable.ic_back_white),
    upNavigationHandler: (() -> Unit)? = null,
) {
    val activity = LocalContext.current.findActivity()
    // The caller's handler wins. Without one, a fallback exists only in MainActivity with at least
    // two back-stack entries, so a back stack of size 1 leaves this null and hides the icon.
    val onUpNavigation = upNavigationHandler ?: if (activity is MainActivity && activity.navController.backStack.size > 1) {
        {
            activity.navController.navigateUp()
        }
    } else null

    // Resolve the debug menu handler, creating it when no provider has one yet
    val injector = Injector.get()
    // The Java Type is used both to build the provider key and to create the dependency when no
    // provider is registered. The final cast throws if the result is not a DebugMenuHandler.
    val type: Type = typeOf<DebugMenuHandler>().javaType
    val key = Keys.get(type)
    val debugMenuHandler = (injector.providers[key]?.get()
        ?: injector.createDependency(type, key)) as DebugMenuHandler

    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.testTag("test_tag_toolbar"),
                    style = MaterialTheme.typography.h6
                )

                // Only null hides the subtitle; an empty string still renders a second, empty
                // Text.
                if (subtitle != null) {
                    // The dimension resource's numeric value is reused as an sp font size.
                    Text(
                        text = subtitle,
                        modifier = Modifier.testTag("test_tag_toolbar_subtitle"),
                        style = MaterialTheme.typography.h6.copy(
                            fontSize = dimensionResource(id = R.dimen.abc_text_size_subtitle_material_toolbar).value.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        },
        navigationIcon = when {
            // In inspection mode the icon shows even without a handler, and tapping it then does
            // nothing because of the empty fallback lambda.
            !LocalInspectionMode.current && onUpNavigation == null -> null
            else -> {
                {
                    IconButton(
                        onClick = onUpNavigation ?: {},
                        modifier = Modifier.testTag("test_tag_navigate_up")
                    ) {
                        // An unspecified tint keeps the vector's own colors.
                        Icon(
                            navigationIcon,
                            contentDescription = "Zurück",
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    )
}
