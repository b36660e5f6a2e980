package obfuscated

/**
 * Holds a shared [ChartParams] instance.
 */
object ChartParamsHolder {
    /**
     * JvmField exposes a plain static field to Java, and it stays null until something assigns it.
     */
    @JvmField
    var chartParams: ChartParams? = null
}
