package obfuscated

public object NullSupplier : Function0<Any?> {
  /**
   * Always returns null.
   */
  override fun invoke(): Any? {
    return null
  }
}
