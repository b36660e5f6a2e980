package obfuscated

@AnnotationD
class StubComparator<T> : Comparator<Any?> {

  // Fails for every pair of values
  override fun compare(a: Any?, b: Any?): Int {
    // Any first argument that is not an Entry throws ClassCastException before the
    // NullPointerException.
    a as SortHolder.Entry
    throw NullPointerException()
  }
}
