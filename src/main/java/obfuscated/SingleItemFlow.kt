package obfuscated

/**
 * Wraps every emitted item in a one-element list and passes that list on to [flow].
 */
@AnnotationD
class SingleItemFlow<T>(
  val flow: FlowCollector<Any?>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // A value that is not a SourceItem throws ClassCastException before anything is emitted.
    val item = value as SourceItem
    flow.emit(listOf(ItemWrapper.Single(item)))
  }
}
