/*
 * Request callback whose load-failure handler returns false in every case, whatever the target's
 * request.
 */
package obfuscated;

public class ImageRequestListener<R> implements RequestCallback<R> {

    public interface Listener {

    }

    @Override
    public final boolean onLoadFailed(Object model, SimpleTarget target) {
        if (target.request != null) {
            return false;
        }
        return false;
    }
}
