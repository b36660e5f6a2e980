package obfuscated

import android.window.BackEvent
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Helper for accessing features in [BackEvent].
 */
public class BackEventCompat(
    backEvent: BackEvent
) {

    /**
     * The X location of the touch point of this event.
     */
    public val touchX: Float

    /**
     * The Y location of the touch point of this event.
     */
    public val touchY: Float

    /**
     * How far along the back gesture is.
     */
    public val progress: Float

    /**
     * The edge the swipe starts from.
     */
    public val swipeEdge: Int

    /**
     * All four values are primitives read once here, so later reads never go back to backEvent.
     */
    init {
        val x = BackEventApi.touchX(backEvent)
        val y = BackEventApi.touchY(backEvent)
        val progres = BackEventApi.progress(backEvent)
        val edge = BackEventApi.swipeEdge(backEvent)
        touchX = x
        touchY = y
        progress = progres
        swipeEdge = edge
    }

    /**
     * SOURCE retention means the compiler drops this annotation, so it is never visible at
     * runtime.
     */
    @Keep
    @RetentionMarker
    @MetaAnnotation
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    public annotation class BackEventCompatTypeAnnotation

    companion object BackEventCompatDefaults

    /**
     * Example output: BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}.
     */
    override fun toString(): String {
        return "BackEventCompat{" +
                "touchX=" + touchX +
                ", touchY=" + touchY +
                ", progress=" + progress +
                ", swipeEdge=" + swipeEdge +
                '}'
    }
}
