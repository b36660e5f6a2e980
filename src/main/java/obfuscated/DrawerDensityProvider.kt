package obfuscated

import kotlin.jvm.internal.Lambda

/**
 * Converts [MaxDrawerWidth] to pixels with the density held by [drawerState]. Throws if that
 * density has not been set.
 */
@GeneratedMarker
internal class DrawerDensityProvider(private val drawerState: DrawerState) : Lambda<Float>(0), Function0<Float> {
    /**
     * A null density means none has been set yet, so this throws instead of returning a width.
     */
    override fun invoke(): Float {
        return drawerState.densityState.value?.toPx(MaxDrawerWidth) ?: throw IllegalArgumentException(
            "The density on DrawerState (" + "$drawerState) was not set. Did you use " +
                "DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer " +
                "composables?"
        )
    }
}
