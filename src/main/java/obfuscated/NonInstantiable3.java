package obfuscated;

// Non-instantiable utility subclass
public final class NonInstantiable3 extends AbstractHolder
{
    private NonInstantiable3() {
    }
}
