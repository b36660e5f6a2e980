/*
 * Hex encoder that precomputes both digit characters for every byte value in one 512-entry table,
 * so encoding a byte takes two lookups and two appends.
 */
package obfuscated;

import java.io.IOException;

final class HexEncoding extends AlphabetEncoding {
    public final char[] hexChars;

    public HexEncoding(EncodingSpec lowerCaseEncoding) {
        super(lowerCaseEncoding, null);
        this.hexChars = new char[512];
        char[] encoding = lowerCaseEncoding.chars;
        // The alphabet must hold exactly 16 characters, one per nibble value.
        if (encoding.length != 16) {
            throw new IllegalArgumentException();
        }
        // Lower half holds the high nibble's digit, upper half the low nibble's.
        for (int i = 0; i < 256; i++) {
            this.hexChars[i] = encoding[i >>> 4];
            // For example, byte 171 gives hexChars[171] = encoding[10] and hexChars[427] =
            // encoding[11].
            this.hexChars[i | 256] = encoding[i & 15];
        }
    }

    @Override // obfuscated.AlphabetEncoding
    public final void encodeTo(StringBuilder target, byte[] bytes, int len) throws IOException {
        RangeChecks.checkRange(0, len, bytes.length);
        for (int i = 0; i < len; i++) {
            // Masking turns signed bytes into 0 to 255, so byte -1 indexes slot 255.
            int j = bytes[i] & 255;
            char[] table = this.hexChars;
            target.append(table[j]).append(table[j | 256]);
        }
    }
    @Override // obfuscated.AlphabetEncoding
    public final EncodingVariant withPadding(EncodingSpec encodingSpec, Character padChAsChar) {
        // The padding character is ignored; a new table is built from the given alphabet.
        return new HexEncoding(encodingSpec);
    }
}
