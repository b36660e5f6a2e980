package obfuscated;

public interface Tagged {
}
