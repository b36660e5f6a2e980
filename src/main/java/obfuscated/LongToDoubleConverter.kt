package obfuscated

public object LongToDoubleConverter {
  // Reads the bits as an unsigned 64-bit value.
  public fun unitDouble(longBits: Long): Double = (longBits ushr 11).toDouble() * 2048 +
      (longBits and 2047L)
}
