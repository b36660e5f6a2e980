/*
 * Events of the bottom bar: Content carries a route, BottomSheet whether the More sheet should be
 * visible.
 */
package de.talvovio.meincongstar.core.ui.bottomnavigation

import obfuscated.DataClassAnnotation

@DataClassAnnotation
public sealed class BottomBarEvent {
    @DataClassAnnotation
    public data class Content(val route: String): BottomBarEvent()

    @DataClassAnnotation
    public data class BottomSheet(val visible: Boolean): BottomBarEvent()
}
