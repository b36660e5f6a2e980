/*
 * Reports load success or failure to the request's config, and sets the loop limit when an
 * ImageDrawable loads.
 */
package obfuscated

import android.graphics.drawable.Drawable

class DrawableLoadListener(val requestState: RequestConfig) : LoadListener<Drawable> {
    override fun onResourceReady(resource: Drawable?, model: Any, dataSource: DataSourceKind) {
        requestState.config?.onComplete(true)
        if (resource is ImageDrawable) {
            val repeatCount = resource.state.frameLoader.decoder.header.loopCount
            // Maps the header's loopCount: -1 becomes 1, 0 becomes -1, and any other n becomes
            // n+1, so 2 gives 3.
            resource.maxLoopCount = if (repeatCount == -1) 1 else if (repeatCount == 0) -1 else repeatCount + 1
        }
    }

    override fun onLoadCleared(error: LoadException?, target: LoadTarget) {
        this.requestState.config?.onComplete(false)
    }
}
