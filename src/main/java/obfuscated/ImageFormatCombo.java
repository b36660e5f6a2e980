package obfuscated;

// Image format combination entity
final class ImageFormatCombo extends CaptureFormats.FormatCombo
{
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CaptureFormats.FormatCombo) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -721379959;
    }

    @Override
    public final String toString() {
        return "FormatCombo{imageCaptureFormat=0, imageAnalysisFormat=0}";
    }
}
