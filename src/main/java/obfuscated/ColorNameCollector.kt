package obfuscated

// Resolves a name for every distinct colour value and passes it on to the collector.
internal suspend fun collectColorName(
    color: MutableState<ColorSpace>,
    colorNameParser: ColorNameParser,
    onColorChange: (UiState) -> Unit,
    colorName: MutableState<String>
) {
    // Snapshot reads of the colour state become a flow. distinctUntilChanged stops repeated equal
    // colours from being looked up again.
    val reader = ColorValueReader(color)
    val colorFlow = androidx.compose.runtime.C.m(reader)
    val distinctFlow = FlowHelper.distinctUntilChanged(colorFlow)
    val mapper = ColorNameMapper(colorNameParser, null)
    val namedFlow = FlowHelper.map(distinctFlow, mapper)
    val context = ThemeTokens2.context
    // Name lookup runs on the given context, while collection stays on the caller's context.
    val contextFlow = FlowHelper.flowOn(namedFlow, context)
    val collector = TextStateCollector(onColorChange, colorName, color)
    // Suspends for as long as the state keeps being observed.
    contextFlow.collect(collector)
}
