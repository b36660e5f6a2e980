package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/** A message's image, loaded from its url; a null url shows nothing. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MessageImage(modifier: Modifier, url: String?) {
    url ?: return
    GlideImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
