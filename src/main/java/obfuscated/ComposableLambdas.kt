/*
 * Holds two reusable composable lambdas as object properties. The first draws a padded "Add new
 * Color" label at 16sp in the palette's add-button text color, with a ModifierFactory4 receiver;
 * the second draws a 12dp close icon.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableLambdas {

    val addColorButtonLabel: @Composable ModifierFactory4.() -> Unit = {
        Text(text = "Add new Color", modifier = Modifier
            .padding(4.dp), color = Palette.addButtonText, fontSize = 16.sp)
    }

    /**
     * The content description gives accessibility services a label to announce for the icon.
     */
    val closeIconContent: @Composable ()-> Unit = {
        Icon(imageVector = Icons.Filled.Close, contentDescription = "close", modifier = Modifier.size(12.dp))
    }

}
