package obfuscated;

public interface Marker2 extends Tagged4 {
}
