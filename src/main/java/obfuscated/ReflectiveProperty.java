/*
 * Property reference with two receivers whose reflected object comes from
 * ReflectionSupport.INSTANCE.resolve. Invoking it passes both receivers to the getter.
 */
package obfuscated;

public abstract class ReflectiveProperty extends PropertyReferenceBase implements TwoReceiverProperty {
    @Override
    public final CallableRef computeReflected() {
        return ReflectionSupport.INSTANCE.resolve(this);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts this to ReflectiveCallable, so a subclass that does not implement it fails here
        // with ClassCastException.
        return ((ReflectiveCallable) this).getGetter().call(obj, obj2);
    }

    @Override
    public final TwoReceiverProperty.Getter getGetter() {
        return ((TwoReceiverProperty) getReflected()).getGetter();
    }

    public ReflectiveProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    public ReflectiveProperty() {
    }
}
