package obfuscated;

public final class ExtensionReader {
    /**
     * Returns a value of the specified extension, if any was set.
     *
     * @param extension extension to read
     * @return extension value or `null`
     */
    public static final Object getExtensionOrNull(Listeners.Extendable $this$getExtensionOrNull,
        Listeners.Extension extension) {
        NullChecks.checkNotNullParameter($this$getExtensionOrNull, "<this>");
        NullChecks.checkNotNullParameter(extension, "extension");
        // getExtension is called only when hasExtension reports the extension as set. An unset
        // extension yields null.
        return $this$getExtensionOrNull.hasExtension(extension) ? $this$getExtensionOrNull
            .getExtension(extension) : null;
    }
}
