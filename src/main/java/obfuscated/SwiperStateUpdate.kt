/*
 * Each call suspends until the swiper state's snapOrAnimate, called with true, returns.
 */
package obfuscated

internal class SwiperStateUpdate(private val swiperState: AnimatedOffsetState) {

    suspend operator fun invoke() {
        swiperState.snapOrAnimate(true)
    }
}
