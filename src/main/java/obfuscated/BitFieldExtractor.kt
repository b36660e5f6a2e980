package obfuscated

public object BitFieldExtractor {
  // Five-bit field starting at the given shift.
  public fun extractBits(bits: Int, shift: Int): Int = (bits shr shift) and 31
}
