package obfuscated

/**
 * Creates an [InfiniteRepeatSpec] that repeats [animation] without end.
 */
fun <T> repeatForever(
    animation: DurationBasedSpec<T>,
    repeatMode: RepeatMode = RepeatMode.Restart,
    initialStartOffset: Long = StartOffset.create(0)
): InfiniteRepeatSpec<T> = InfiniteRepeatSpec(animation, repeatMode, initialStartOffset)

/**
 * Creates a [KeyframesSpec] from the configuration built by [init].
 */
fun <T> keyframeSpec(init: KeyframesSpec.Config<T>.() -> Unit): KeyframesSpec<T> {
    // The config exists before the spec so init can fill it in.
    val config = KeyframesSpec.Config<T>()
    // Configuration must finish inside init; the spec is created only after it returns, from
    // whatever config then holds.
    init(config)
    return KeyframesSpec(config)
}

/**
 * Creates a [RepeatSpec] that plays [animation] [iterations] times.
 */
fun <T> repeatTimes(
    iterations: Int,
    animation: TweenSpec<T>,
    repeatMode: RepeatMode = RepeatMode.Restart,
    initialStartOffset: Long = StartOffset.create(0)
): RepeatSpec<T> = RepeatSpec(iterations, animation, repeatMode, initialStartOffset)

/**
 * Creates a [SpringSpec] whose damping ratio is fixed at 1.
 */
fun <T> spring(
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
): SpringSpec<T> = SpringSpec(1f, stiffness, visibilityThreshold)

/**
 * Creates a [TweenSpec] with the given duration, delay and easing.
 */
fun <T> tweenSpec(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = Easings.standard
): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)
