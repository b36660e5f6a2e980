/*
 * Locale-free ASCII case helpers: only the letters A to Z and a to z are ever changed, so every
 * other character, accented letters included, passes through untouched.
 */
package obfuscated;

@GeneratedMarker
public final class StringExtensionsKt {
    public static final String capitalize(String $this$capitalize) {
        Intrinsics.checkNotNullParameter($this$capitalize, "<this>");
        if ($this$capitalize.length() == 0) {
            return $this$capitalize;
        }
        char c = $this$capitalize.charAt(0);
        // '{' is the character after 'z', so this tests a to z: "hello" becomes "Hello", while
        // "1abc" comes back as is and an empty string has already returned.
        if ('a' <= c && c < '{') {
            int length = $this$capitalize.length();
            $this$capitalize = new StringBuilder(length).append(Character.toUpperCase(c)).append($this$capitalize, 1, $this$capitalize.length()).toString();
            Intrinsics.checkNotNullExpressionValue($this$capitalize, "toString(...)");
        }
        return $this$capitalize;
    }

    public static final boolean isUpperAt(int index, String text) {
        char c = text.charAt(index);
        // '[' follows 'Z', so only A to Z count; an index outside the string throws from charAt.
        return 'A' <= c && c < '[';
    }

    public static final String asciiLowercase(String $this$asciiLowercase) {
        Intrinsics.checkNotNullParameter($this$asciiLowercase, "<this>");
        StringBuilder stringBuilder0 = new StringBuilder($this$asciiLowercase.length());
        int length = $this$asciiLowercase.length();
        for(int i = 0; i < length; ++i) {
            char c = $this$asciiLowercase.charAt(i);
            // Same A to Z range as isUpperAt; "AbÉ" becomes "abÉ".
            if('A' <= c && c < '[') {
                c = Character.toLowerCase(c);
            }
            stringBuilder0.append(c);
        }
        String s0 = stringBuilder0.toString();
        Intrinsics.checkNotNullExpressionValue(s0, "toString(...)");
        return s0;
    }
}
