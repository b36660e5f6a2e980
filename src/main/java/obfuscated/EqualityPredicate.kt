package obfuscated

/** Predicate to check for key equality. */
private object EqualityPredicate : Function2<Any?, Any?, Boolean> {
  override fun invoke(key: Any?, entry: Any?): Boolean {
    // The second argument must be an Entry, or the cast throws.
    return key == @Suppress("UNCHECKED_CAST") (entry as Entry<Any?, *>).key
  }
}
