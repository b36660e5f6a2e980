/*
 * Marks an inclusive range [start, end] in a character array. It starts with start -1 and end
 * Long.MAX_VALUE, which is the value that means no end has been set. setEnd closes the span only
 * once and then adds it to its container, if it has one. getText and toString read the inclusive
 * range, while equals and hashCode compare the characters, both bounds and the container. The
 * numeric getters answer only through LazyFloatValue subclasses and otherwise give NaN or 0.
 */
package obfuscated;

import java.util.Arrays;
import java.util.Objects;

public class TextSpan implements Cloneable {
    public SpanContainer container;
    public long end;
    public final char[] text;
    public long start;

    public TextSpan(final char[] text) {
        this.start = -1L;
        this.end = Long.MAX_VALUE;
        this.text = text;
    }

    @Override
    public TextSpan clone() {
        try {
            return (TextSpan) super.clone();
        }
        catch (CloneNotSupportedException ex) {
            // Object.clone cannot throw here because the class implements Cloneable; the copy
            // shares the text array and container.
            throw new AssertionError();
        }
    }

    public final String getText() {
        final String s = new String(this.text);
        if (s.length() < 1) {
            return "";
        }
        // End is inclusive: start 2 and end 4 on "abcdef" give "cde". With no end set, or an end
        // before start, only the character at start is returned.
        if (this.end != Long.MAX_VALUE && this.end >= this.start) {
            return s.substring((int) this.start, (int) this.end + 1);
        }
        return s.substring((int) this.start, (int) this.start + 1);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextSpan)) {
            return false;
        }

        final TextSpan textSpan = (TextSpan) o;
        // Arrays.equals compares the characters, so spans over equal but distinct arrays count as
        // equal.
        return this.start == textSpan.start && this.end == textSpan.end && Arrays.equals(this.text, textSpan.text) && Objects.equals(this.container, textSpan.container);
    }

    public float getFloatValue() {
        if (this instanceof LazyFloatValue) {
            return ((LazyFloatValue) this).getFloatValue();
        }
        return Float.NaN;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal spans hash equally; each long is
        // folded to an int by xoring its two halves.
        int n = (Arrays.hashCode(this.text) * 31 + (int) (this.start ^ this.start >>> 32)) * 31 + (int) (this.end ^ this.end >>> 32);
        n = n * 31 + (this.container != null ? this.container.hashCode() : 0);
        return n * 31;
    }

    public int getIntValue() {
        if (this instanceof LazyFloatValue) {
            return ((LazyFloatValue) this).getIntValue();
        }
        return 0;
    }

    public final String getSimpleClassName() {
        final String string = this.getClass().toString();
        // 46 is '.', so "class a.b.Word" gives "Word".
        return string.substring(string.lastIndexOf(46) + 1);
    }

    public final void setEnd(final long end) {
        // Only the first call takes effect, and that is when the span is handed to its container.
        if (this.end == Long.MAX_VALUE) {
            this.end = end;
            if (this.container != null) {
                this.container.addElement(this);
            }
        }
    }

    @Override
    public String toString() {
        // A closed, ordered span prints its short class name, its bounds and its text; anything
        // else prints the full class and the raw bounds, marked INVALID.
        if (this.start <= this.end && this.end != Long.MAX_VALUE) {
            final String s = new String(this.text);
            final String simpleClassName = this.getSimpleClassName();
            final StringBuilder sb = new StringBuilder();
            sb.append(simpleClassName);
            sb.append(" (");
            sb.append(this.start);
            sb.append(" : ");
            sb.append(this.end);
            sb.append(") <<");
            sb.append(s.substring((int) this.start, (int) this.end + 1));
            sb.append(">>");
            return sb.toString();
        }
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(this.getClass());
        sb2.append(" (INVALID, ");
        sb2.append(this.start);
        sb2.append("-");
        return BindingHelper.appendLongAndString(this.end, ")", sb2);
    }
}
