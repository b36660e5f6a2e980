/*
 * Wraps the SurfaceTexture of a TextureView in a Surface once it becomes available and releases
 * that Surface when the texture is destroyed. As a result, surface is non-null only between those
 * two callbacks.
 */
package obfuscated

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

@GeneratedMarker
internal class TextureSurfaceListener : SurfaceListenerBase(), TextureView.SurfaceTextureListener {
    var surface: Surface? = null

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        if (!YT3.b(0L, 0L)) {
            surface.setDefaultBufferSize(0, 0)
        }
        this.surface = Surface(surface)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // This expects onSurfaceTextureAvailable to have run first, and the !! throws if surface
        // is null. Returning true tells TextureView that it may release the SurfaceTexture.
        this.surface!!.release()
        this.surface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        if (!YT3.b(0L, 0L)) {
            surface.setDefaultBufferSize(0, 0)
        }
        // This only asserts that the Surface exists, and it throws if the size changes before the
        // texture is available.
        this.surface!!
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
