/*
 * Abstract base that gives subclasses a protected ResourceStorage field while extending
 * AbstractResource and implementing ResourceMarker.
 */
package obfuscated;

public abstract class AbstractResourceHolder extends AbstractResource implements ResourceMarker {
    protected ResourceStorage resource;

    public AbstractResourceHolder() {
        int defaultSize = ResourceStorage.DEFAULT_SIZE;
        throw null;
    }
}
