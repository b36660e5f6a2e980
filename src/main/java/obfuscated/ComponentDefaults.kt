package obfuscated

@AnnotationC
object ComponentDefaults {
    /**
     * Both default objects are created once and shared by all callers.
     */
    val defaultDimensions = DefaultDimensions()
    val sliderDimensions = SliderDimensions()
}
