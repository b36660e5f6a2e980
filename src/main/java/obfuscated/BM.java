/*
 * WI subtype whose accessors return fixed values (a null string, 0 and a null pu2.a), and whose
 * toString prints those same values in an AudioMimeInfo form.
 */
package obfuscated;

final class BM extends WI {

    @Override
    public final String a() {
        return null;
    }

    @Override
    public final int b() {
        return 0;
    }

    @Override
    public final pu2.a c() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true before any accessor of the other object is called.
        if (obj == this) {
            return true;
        }
        if (obj instanceof WI) {
            WI other = (WI) obj;
            other.a();
            throw null;
        }
        // Anything that is not a WI, including null, is never equal.
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "AudioMimeInfo{mimeType=" + (String) null + ", profile=" + 0 + ", compatibleAudioProfile=" + (Object) null + "}";
    }

    public static final class b extends WI.a {}
}
