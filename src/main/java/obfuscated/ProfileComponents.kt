package obfuscated

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableList

/** Clickable with a label for screen readers (what a tap does) and an optional role. */
fun Modifier.accessibleClickable(role: Role?, onClickLabel: String?, onClick: () -> Unit): Modifier =
    clickable(onClickLabel = onClickLabel, role = role, onClick = onClick)

/** Clips a card to its shape. */
fun Modifier.cardShape(shape: Shape): Modifier = clip(shape)

/** One entry of a [ButtonColumn]: its label, trailing icon, test tag and action. */
data class ButtonConfig(
    @StringRes val text: Int,
    @DrawableRes val icon: Int,
    val tag: String,
    val onClick: () -> Unit,
)

/** A column of full-width entries, each a label with a trailing icon that runs its action when tapped. */
@Composable
fun ButtonColumn(listOfButtonConfig: ImmutableList<ButtonConfig>) {
    Column(Modifier.fillMaxWidth()) {
        listOfButtonConfig.forEach { config ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .testTag(config.tag)
                    .clickable(role = Role.Button, onClick = config.onClick)
                    .padding(AppTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(config.text), Modifier.weight(1f), style = AppTheme.typography.body)
                Icon(painterResource(config.icon), null)
            }
        }
    }
}

/** A text that acts as a link button. */
@Composable
fun TextLinkButton(testTag: String, text: String, onClick: () -> Unit) {
    Text(
        text,
        Modifier
            .testTag(testTag)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(vertical = AppTheme.spacing.small),
        style = AppTheme.typography.link.copy(color = AppTheme.colors.link),
    )
}

/** Test tags of an info box's icon and description, and the box's place among the screen's boxes. */
data class InfoBoxTags(val iconTestTag: String, val descriptionTestTag: String, val index: Int)

/**
 * The text with every match of [regex] masked but for its last [visible] characters, e.g. an
 * IBAN's digit runs.
 */
fun maskMatches(text: String, regex: Regex, visible: Int): AnnotatedString =
    AnnotatedString(regex.replace(text) { m -> "\u2022".repeat((m.value.length - visible).coerceAtLeast(0)) + m.value.takeLast(visible) })
