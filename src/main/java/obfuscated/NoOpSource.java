/*
 * Inert ChannelSource: current and context return null, and isActive is false. attach and detach
 * never return normally, because Failures.fail runs and throw null then raises
 * NullPointerException.
 */
package obfuscated;

class NoOpSource implements ChannelSource {
    @Override
    public final SourceState current() {
        return null;
    }

    @Override
    public final void attach(Completion complete) {
        Failures.fail();
        throw null;
    }

    @Override
    public final void detach(Completion complete) {
        Failures.fail();
        throw null;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final SourceContext context() {
        return null;
    }
}
