/*
 * Loads an image from a url through Glide as a bitmap and shows it only once the bitmap has
 * arrived, fading and expanding it in. The bitmap is held in composition state. The effect starts
 * the request, and the wrapped target's callback writes the result into that state. That change
 * recomposes AnimatedVisibility, which then reveals the Image.
 */
package de.talvovio.meincongstar.shared.ui.components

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
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import obfuscated.GlideTargetWrapper

@Composable
fun GlidePreLoadImage(modifier: Modifier, url: String?, contentScale: ContentScale = ContentScale.Crop) {
    val context = LocalContext.current
    var imageBitmap by remember { mutableStateOf<ImageBitmap?>(null) }

    // The request is started once per context and url and cleared on dispose, so a late result is not
    // delivered after this composable leaves the composition.
    DisposableEffect(context, url) {
        val requestManager = Glide.with(context)
        val target = requestManager.asBitmap().load(url).into(GlideTargetWrapper { imageBitmap = it })
        onDispose {
            requestManager.clear(target)
        }
    }

    // Nothing is composed before the bitmap arrives, because the caller's modifier sits only on
    // the Image, so its size takes effect after loading.
    AnimatedVisibility(
        visible = imageBitmap != null,
        enter = fadeIn() + expandIn(),
    ) {
        // Smart casts do not work on a delegated var, so let takes a non-null snapshot to pass to
        // Image.
        imageBitmap?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = modifier,
                contentScale = contentScale
            )
        }
    }
}
