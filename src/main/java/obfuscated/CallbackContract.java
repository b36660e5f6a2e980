/*
 * Annotated container for two empty nested interfaces, Callback and Receiver, which declare no
 * methods.
 */
package obfuscated;

@AnnotationE
@TypeOnlyAnnotation2
public class CallbackContract {

    public interface Callback {
    }

    public interface Receiver {
    }
}
