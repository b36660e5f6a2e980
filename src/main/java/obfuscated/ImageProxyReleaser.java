/*
 * Each time an image reports back through b, lowers the owner's counter b while holding the
 * owner's lock a, and closes the owner once its flag c is set and that counter has reached zero.
 */
package obfuscated;

public final class ImageProxyReleaser implements androidx.camera.core.f.a {
    public final androidx.camera.core.t owner;

    public ImageProxyReleaser(androidx.camera.core.t owner) {
        this.owner = owner;
    }

    @Override
    public final void b(androidx.camera.core.f image) {
        androidx.camera.core.t proxy = this.owner;
        // Holding a makes the decrement, the read and the close check one step with respect to
        // other code that also locks a.
        synchronized (proxy.a) {
            proxy.b--;
            int i = proxy.b;
            // Close once the owner is flagged and no images remain outstanding.
            if (proxy.c && i == 0) {
                proxy.close();
            }
        }
    }
}
