package obfuscated

@StableModel
public class ContractSelectionHeaderUiState(
    public val title: String,
    public val label: String,
    public val avatarBitmap: BitmapImage?,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractSelectionHeaderUiState) return false

        if (title != other.title) return false
        if (label != other.label) return false
        // A null bitmap equals only another null; bitmaps compare through their own equals.
        if (avatarBitmap != other.avatarBitmap) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + label.hashCode()
        // A missing bitmap hashes as 0, consistent with equals treating two nulls as equal.
        result = result * 31 + (avatarBitmap?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ContractSelectionHeaderUiState(title=$title, label=$label, avatarBitmap=$avatarBitmap)"
}
