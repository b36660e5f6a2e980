/*
 * Property reference base: invoke forwards to get, the reflected form comes from YH6.a.h, and
 * accessor is taken from the reflected PropertyRef, not from this object.
 */
package obfuscated;

public abstract class ReflectiveProperty2 extends PropertyBase implements PropertyRef {
    public ReflectiveProperty2() {
    }

    @Override
    public final G34 computeReflected() {
        return YH6.a.h(this);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final PropertyRef.Accessor accessor() {
        return ((PropertyRef) getReflected()).accessor();
    }

    public ReflectiveProperty2(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
