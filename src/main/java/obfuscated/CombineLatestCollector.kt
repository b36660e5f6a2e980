package obfuscated

// Emits the value that callee derives from the latest values of the combined flows.
suspend fun FlowCollector<Any?>.collect(values: Array<Any?>, callee: (Array<Any?>) -> Any?) {
    // Whatever callee returns is emitted, null included.
    val result = callee(values)
    this.emit(result)
}
