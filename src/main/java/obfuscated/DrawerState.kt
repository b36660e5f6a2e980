/*
 * Drawer state wrapping an animated value. That value is built from the initial value, two
 * callbacks bound to this instance, the default animation spec and the caller's change check. The
 * density field starts as null and must be assigned before requireDensity is called.
 */
package obfuscated

import androidx.compose.material.k
import kotlin.jvm.functions.Function1

/**
 * State of a drawer. Holds the draggable state and the density that the drawer composable sets.
 */
@GeneratedMarker
@StableMarker
public class DrawerState public constructor(
    initialValue: DrawerValue,
    function: Function1<Any?, Boolean>
) {

    public var density: Density? = null
    public val anim: k<DrawerValue>

    init {
        val spec = AnimationDefaults.animationSpec
        anim = k(
            initialValue,
            EventHandler(this, 1),
            DrawerCallback(3, this),
            spec,
            function
        )
    }

    /**
     * Throws IllegalArgumentException while density is still null, naming this instance in the
     * message.
     */
    public fun requireDensity(): Density {
        val density = density
        if (density != null) {
            return density
        } else {
            throw IllegalArgumentException(
                "The density on DrawerState (" + this + ") was not set. Did you use " +
                    "DrawerState with the Drawer composable?"
            )
        }
    }

    public companion object

}
