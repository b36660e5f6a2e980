/*
 * Immutable value type for a fixed quality level, holding an int value, a name and a list of
 * typical sizes, with equality, hashing and a readable string built from all three.
 */
package obfuscated;

import java.util.List;

final class QualityConstant extends QualitySpec.Fixed {
    public final String name;
    public final List typicalSizes;
    public final int value;

    public QualityConstant(int value, String name, List typicalSizes) {
        this.value = value;
        this.name = name;
        // typicalSizes is the only argument checked; null throws here with the message Null
        // typicalSizes.
        if (typicalSizes != null) {
            this.typicalSizes = typicalSizes;
            return;
        }
        throw new NullPointerException("Null typicalSizes");
    }

    @Override // obfuscated.QualitySpec.Fixed
    public final String getName() {
        return this.name;
    }

    @Override // obfuscated.QualitySpec.Fixed
    public final List getTypicalSizes() {
        return this.typicalSizes;
    }

    @Override // obfuscated.QualitySpec.Fixed
    public final int getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the QualitySpec.Fixed getters, so any implementation with the same
        // value, name and typicalSizes counts as equal, not only this class.
        if (obj instanceof QualitySpec.Fixed) {
            QualitySpec.Fixed other = (QualitySpec.Fixed) obj;
            if (this.value == other.getValue() && this.name.equals(other.getName()) && this.typicalSizes.equals(other.getTypicalSizes())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the three fields with multiply-by-1000003 and XOR steps; int overflow simply
        // wraps.
        return ((((this.value ^ 1000003) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.typicalSizes.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        int value = this.value;
        String name = this.name;
        String sizes = String.valueOf(this.typicalSizes);
        // The capacity is only a size hint; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(sizes.length() + 57 + name.length());
        sb.append("ConstantQuality{value=");
        sb.append(value);
        sb.append(", name=");
        sb.append(name);
        sb.append(", typicalSizes=");
        sb.append(sizes);
        sb.append("}");
        return sb.toString();
    }
}
