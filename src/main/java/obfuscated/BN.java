/*
 * pu2.a subtype whose int accessors all return 0 and whose string accessor d returns null;
 * toString renders these values as an AudioProfileProxy description.
 */
package obfuscated;

final class BN extends pu2.a {

    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final String d() {
        return null;
    }

    @Override
    public final int e() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only pu2.a instances are compared further; null and other types fall through to false.
        if (obj instanceof pu2.a) {
            pu2.a other = (pu2.a) obj;
            // An other object whose c() is non-zero skips the comparison and is reported unequal.
            if (other.c() == 0) {
                other.d();
                throw null;
            }
        }
        return false;
    }

    @Override
    public final int f() {
        return 0;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // The builder already holds every field up to the profile label; appendAndBuild is given 0
        // and the closing brace along with it.
        return StringBuilderHelper.appendAndBuild(0, "}",
                new StringBuilder("AudioProfileProxy{codec=").append(0).append(", mediaType=").append((String) null)
                .append(", bitrate=").append(0).append(", sampleRate=").append(0).append(", channels=").append(0)
                .append(", profile="));
    }
}
