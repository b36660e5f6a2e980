/*
 * Event carrying an OutputSurface with a fixed event code of 0. The constructor's null check lets
 * equals, hashCode and toString use the surface without guarding against null.
 */
package obfuscated;

// Surface output event with event code 0
final class SurfaceOutputEvent extends OutputSurface.Event
{
    public final OutputSurface surfaceOutput;

    public SurfaceOutputEvent(final OutputSurface surfaceOutput) {
        if (surfaceOutput != null) {
            this.surfaceOutput = surfaceOutput;
            return;
        }
        throw new NullPointerException("Null surfaceOutput");
    }

    @Override
    public final int getEventCode() {
        return 0;
    }

    @Override
    public final OutputSurface getSurfaceOutput() {
        return this.surfaceOutput;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OutputSurface.Event) {
            final OutputSurface.Event event = (OutputSurface.Event)o;
            // Matches any Event implementation with code 0 and an equal surface, not just this
            // class.
            return event.getEventCode() == 0 && this.surfaceOutput.equals(event.getSurfaceOutput());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the surface hash with a fixed constant; the inner 0 ^ constant leaves the constant
        // unchanged.
        return this.surfaceOutput.hashCode() ^ (0 ^ 0xD5009D89);
    }

    @Override
    public final String toString() {
        return "Event{eventCode=0, surfaceOutput=" + this.surfaceOutput + "}";
    }
}
