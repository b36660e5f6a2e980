/*
 * Compose UI for choosing an avatar: a clickable button with an icon and text, and a horizontal
 * row of avatar images. avatarSelection wraps the row in AppTheme and passes it the selection
 * list. A click on an image goes to that preset's own onActionClick, and both clickables go
 * through debounceClickable. All spacing, sizes and corner radii come from AppDimens.current.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R

@AnnotationD
@Composable
fun selectionButton(buttonText: String, onClick: () -> Unit, testTag: String, iconResId: Int) {
    Box(
        modifier = Modifier
            .debounceClickable(
                onClick = { onClick() },
            )
            .padding(AppDimens.current.spacing)
            .fillMaxWidth()
    ) {
        ConstraintLayout {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
            )
            Text(
                text = buttonText,
                modifier = Modifier.testTag(testTag),
            )
        }
    }
}

@AnnotationD
@Composable
fun avatarSelection(
    avatarItems: List<AvatarPreset>,
    selection: ArrayList<AvatarPreset>,
    action: ViewModelAction?,
) {
    AppTheme {
        avatarRow(selection)
    }
}

@AnnotationD
@Composable
fun avatarRow(step: ArrayList<AvatarPreset>) {
    val displayedAvatars = step

    Row(Modifier.fillMaxWidth(1f).padding(top = AppDimens.current.spacing)) {
        // The index feeds both the accessibility label and the test tag, so index 2 gives the
        // description string followed by " 2" and the tag "avatar item 2".
        displayedAvatars.forEachIndexed { index, avatar ->
            val dimens = AppDimens.current
            Image(
                bitmap = avatar.image.asImageBitmap(),
                contentDescription = stringResource(R.string.contract_selection_avatar_description) + " " + index,
                modifier = Modifier
                    .clipWithShape(RoundedCornerShape(dimens.cornerRadius))
                    .size(dimens.avatarSize)
                    .debounceClickable(onClick = { avatar.onActionClick() })
                    .testTag("avatar item $index"),
                contentScale = ContentScale.Crop,
            )
            // Spacing only between avatars, not after the last one.
            if (displayedAvatars.last() !== avatar) {
                // The check compares references, so an instance that is also the last element gets
                // no spacer at any of its positions.
                ItemSpacer(dimens.spacing)
            }
        }
        // One trailing spacer always follows the items, even when the list is empty.
        EndSpacer(AppDimens.current.spacing)
    }
}
