/*
 * Inflates a TextureView into the parent, records its surface size, and reports surface
 * availability and destruction to a Callback. It applies a corner-mapping matrix that depends on
 * `displayOrientation`. The size is stored before the transform is rebuilt because
 * `updateTransform` reads `width` and `height`. `setCallback` must come before the surface
 * appears, because both notify methods dereference the callback with `!!`.
 */
package de.talvovio.meincongstar.shared.ui.customviews.camera

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import de.talvovio.meincongstar.R

class Preview(context: Context, parent: ViewGroup) {

    private val mTextureView: TextureView
    private var callback: Callback? = null
    var width: Int = 0
        private set
    var height: Int = 0
        private set
    /**
     * Setting this rebuilds the transform immediately using the current size.
     */
    var displayOrientation: Int = 0
        set(displayOrientation) {
            field = displayOrientation
            updateTransform()
        }
    var surfaceHolder: SurfaceHolder? = null

    init {
        // With a non-null root the layout is attached to `parent`, so the lookup below searches
        // within the parent.
        val view = View.inflate(context, R.layout.texture_view, parent)
        mTextureView = view.findViewById(R.id.textureView)
        mTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                setSize(width, height)
                updateTransform()
                notifySurfaceReady()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                // A size change is handled like a fresh surface, so the callback can get
                // `onSurfaceReady` more than once.
                setSize(width, height)
                updateTransform()
                notifySurfaceReady()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Zeroing the size means a transform built before the next surface would map
                // everything onto a point.
                setSize(0, 0)
                notifySurfaceDestroyed()
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
    }

    fun onSizeUpdated(width: Int, height: Int) {

    }

    fun updateTransform() {
        // Only transform once the view is attached to a display
        if (ViewCompat.t(mTextureView) == null) return
        // When no branch matches, for example at 0 degrees, this identity matrix replaces any
        // earlier transform.
        val matrix = Matrix()
        val w = width
        val h = height
        when {
            // For 90, the corners map as top-left to bottom-left, top-right to top-left,
            // bottom-left to bottom-right and bottom-right to top-right.
            displayOrientation == 90 -> matrix.setPolyToPoly(floatArrayOf(0f, 0f, w.toFloat(), 0f, 0f, h.toFloat(), w.toFloat(), h.toFloat()), 0,
                floatArrayOf(0f, h.toFloat(), 0f, 0f, w.toFloat(), h.toFloat(), w.toFloat(), 0f), 0, 4)
            // The pivot uses integer halves, so a width of 1081 pivots at 540.
            displayOrientation == 180 -> matrix.postRotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
            // Catches the other odd quarter turns such as 270, mapping top-left to top-right and
            // bottom-right to bottom-left.
            displayOrientation % 180 == 90 -> matrix.setPolyToPoly(floatArrayOf(0f, 0f, w.toFloat(), 0f, 0f, h.toFloat(), w.toFloat(), h.toFloat()), 0,
                floatArrayOf(w.toFloat(), 0f, w.toFloat(), h.toFloat(), 0f, 0f, 0f, h.toFloat()), 0, 4)
        }
        mTextureView.setTransform(matrix)
    }

    fun notifySurfaceReady() {
        callback!!.onSurfaceReady()
    }

    fun notifySurfaceDestroyed() {
        callback!!.onSurfaceDestroyed()
    }

    interface Callback {

        fun onSurfaceReady()

        fun onSurfaceDestroyed()

    }

    /**
     * @return The [Class] of the underlying `SurfaceTexture`.
     */
    fun getSurfaceTextureClass(): Class<*> {
        return SurfaceTexture::class.java
    }

    fun getSurface(): Surface {
        // Each call wraps the texture in a new Surface.
        return Surface(mTextureView.surfaceTexture)
    }

    fun getSurfaceTexture(): SurfaceTexture {
        return mTextureView.surfaceTexture
    }

    fun getView(): View {
        return mTextureView
    }

    fun isReady(): Boolean {
        // Ready as soon as the TextureView has a surface texture, whether or not the callback has
        // fired.
        return mTextureView.surfaceTexture != null
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height= height
    }

    fun setBufferSize(width: Int, height: Int) {
        // Only valid once `isReady` is true, since the surface texture is absent before that.
        mTextureView.surfaceTexture.setDefaultBufferSize(width, height)
    }
}
