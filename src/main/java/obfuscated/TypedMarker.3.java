package obfuscated;

@Deprecated
public interface TypedMarker<T> {
}
