package obfuscated;

public class ContainerHolder {
    public static final class EmptyTag {
    }
}
