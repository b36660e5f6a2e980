/*
 * Maps a byte to two uppercase hex digits, for example -1 to FF.
 */
package obfuscated

private object ByteToHex : Function1<Byte, CharSequence> {
    override fun invoke(b: Byte): CharSequence {
        return String.format("%02X", b)
    }
}
