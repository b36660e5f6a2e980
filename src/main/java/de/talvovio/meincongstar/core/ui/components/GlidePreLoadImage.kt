/*
 * Loads a URL as a bitmap through Glide and reveals it with a fade-and-expand animation once it
 * arrives. The DisposableEffect is keyed on context and URL, so a change to either clears the old
 * target and starts a new load.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.Glide
import obfuscated.GlideTargetWrapper

@Composable
fun GlidePreLoadImage(
    modifier: Modifier,
    url: String?,
    contentScale: ContentScale = ContentScale.Crop
) {
    val context = LocalContext.current
    // This is not reset when the URL changes, so the previous bitmap stays visible until the new
    // load delivers its bitmap.
    var imageBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    DisposableEffect(context, url) {
        val glide = Glide.with(context)

        val target = glide.asBitmap().load(url).into(GlideTargetWrapper {
            imageBitmap = it
        })

        onDispose {
            // Clearing the target cancels a pending load, so a stale request cannot write into
            // imageBitmap after disposal.
            glide.clear(target)
        }
    }

    AnimatedVisibility(
        visible = imageBitmap != null,
        enter = fadeIn() + expandIn(),
    ) {
        imageBitmap?.let {
            // Show image
            Image(
                modifier = modifier,
                bitmap = it,
                contentDescription = null,
                contentScale = contentScale,
            )
        }
    }
}
