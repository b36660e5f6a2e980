/*
 * Numeric text span that uses NaN to mean not yet parsed and turns its text into value on the
 * first numeric access, as long as the text is present.
 */
package obfuscated;

public class LazyFloatValue extends TextSpan {
    public float value;

    public LazyFloatValue(float f) {
        super(null);
        this.value = f;
    }

    @Override
    public final float getFloatValue() {
        char[] cArr;
        if (Float.isNaN(this.value) && (cArr = this.text) != null && cArr.length >= 1) {
            // The parsed result replaces NaN, so later calls skip parsing; text "2.5" yields 2.5f.
            this.value = Float.parseFloat(getText());
        }
        return this.value;
    }

    @Override
    public final int getIntValue() {
        char[] cArr;
        if (Float.isNaN(this.value) && (cArr = this.text) != null && cArr.length >= 1) {
            // The integer parse is stored as a float, so "7" gives 7.0f and returns 7, while text
            // such as "2.5" makes Integer.parseInt throw NumberFormatException.
            this.value = (float) Integer.parseInt(getText());
        }
        return (int) this.value;
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode() * 31;
        float value = this.value;
        // Zero contributes 0, so 0.0f and -0.0f hash alike, matching equals where 0.0f == -0.0f is
        // true; hashing never triggers parsing.
        return hash + (value != 0.0f ? Float.floatToIntBits(value) : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LazyFloatValue) {
            // Both sides are parsed first if needed, and two NaN results count as equal.
            float floatValue = getFloatValue();
            float floatValue2 = ((LazyFloatValue) obj).getFloatValue();
            if (Float.isNaN(floatValue) && Float.isNaN(floatValue2)) {
                return true;
            }
            if (floatValue == floatValue2) {
                return true;
            }
        }
        return false;
    }
}
