package obfuscated;

/**
 * Unchecked exception that carries a public, mutable short code.
 */
public class CodedRuntimeException extends RuntimeException {

  public short code;
}
