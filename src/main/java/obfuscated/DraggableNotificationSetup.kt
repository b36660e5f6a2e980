/*
 * Installs a NotificationDismissStartHandler, built from the bar state and visibility flag, as the
 * swiper's value-change callback.
 */
package obfuscated

private fun DraggableNotificationSetup(
    swiperState: AnimatedOffsetState,
    state: NotificationBarState,
    contentIsFullyVisible: MutableValueHolder<Boolean>,
) {
    swiperState.onValueChange = NotificationDismissStartHandler(state, contentIsFullyVisible)
}
