package obfuscated

// sets the scroll axis range semantics
private object SemanticsClearLambda : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * Holds no state, so one shared instance serves every receiver.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.setScrollAxisRange(ScrollAxisRange(ZeroFloatProvider2, ZeroFloatSupplier3))
  }
}
