package obfuscated

/** Test tags of the pager indicator's row, its boxes and its indicators (each followed by the page). */
data class IndicatorTestTags(val rowTag: String, val indicatorBoxTag: String, val indicatorTag: String)
