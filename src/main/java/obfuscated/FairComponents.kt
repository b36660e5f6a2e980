package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer

/** The fair theme's button under the name the views call it by: the app's PrimaryButton. */
@Composable
fun FairButton(
    text: String,
    testTag: String,
    modifier: Modifier = Modifier,
    iconConfig: ButtonIconConfig? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) = PrimaryButton(
    text = text,
    testTag = testTag,
    modifier = modifier,
    iconConfig = iconConfig,
    isEnabled = isEnabled,
    onClick = onClick,
)

/** The fair theme's card under the name the views call it by: the app's BaseCard. */
@Composable
fun FairCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) = BaseCard(modifier = modifier, content = content)

/** A screen in the fair theme (FairThemeContainer). */
@Composable
fun FairScreen(content: @Composable () -> Unit) = FairThemeContainer(content)
