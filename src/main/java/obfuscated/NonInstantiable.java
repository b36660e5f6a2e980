package obfuscated;

public class NonInstantiable {
    private NonInstantiable() {
    }
}
