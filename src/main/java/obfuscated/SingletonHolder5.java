package obfuscated;

/**
 * Marker type with a single shared instance.
 */
public interface SingletonHolder5 {
  /**
   * Only instance of the marker; the private constructor prevents others.
   */
  public static final class Instance implements SingletonHolder5 {

    public static final SingletonHolder5.Instance INSTANCE =
            new SingletonHolder5.Instance();
    private Instance() {}
  }
}
