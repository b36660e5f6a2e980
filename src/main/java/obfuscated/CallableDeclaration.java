/*
 * Interface for a callable declaration that exposes its receiver parameters, return type, type and
 * value parameters, suspend flag, overridden descriptors and original, and that is also a
 * Transformer of CallableDeclaration.
 */
package obfuscated;

import java.util.Collection;
import java.util.List;

public interface CallableDeclaration extends VisibleDeclaration, NonRootDeclaration, Transformer<CallableDeclaration> {

    ReceiverParameter getExtensionReceiverParameter();

    TypeDescriptor getReturnType();

    List getTypeParameters();

    List getValueParameters();

    boolean isSuspend();

    Object getUserData(TypeSubstitution key);

    ReceiverParameter getDispatchReceiverParameter();

    Collection getOverriddenDescriptors();

    List getContextReceiverParameters();

    CallableDeclaration getOriginal();

    interface TypeSubstitution<V> {
    }
}
