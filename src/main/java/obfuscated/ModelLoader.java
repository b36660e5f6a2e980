package obfuscated;

import java.util.Collections;
import java.util.List;

/**
 * Turns a model into a request for loading its data.
 *
 * @param <Model> The type of the model.
 * @param <Data>  The type of the data the model is loaded as.
 */
interface ModelDataLoader<Model, Data> {

  /**
   * Holds the key identifying the data, alternate keys and the fetcher for the data.
   *
   * @param <Data> The type of data that will be loaded.
   */
  class LoadRequest<Data> {
    /**
     * The key for the source; it must not be null.
     */
    public final CacheKey key;
    public final List     alternateKeys;
    public final Fetcher  fetcher;

    public LoadRequest(
        CacheKey sourceKey,
        Fetcher fetcher) {
      // This constructor always uses an empty list of alternate keys.
      List emptyList = Collections.EMPTY_LIST;
      ArgumentChecks.requireNonNull(sourceKey, "Argument must not be null");
      this.key = sourceKey;
      ArgumentChecks.requireNonNull(emptyList, "Argument must not be null");
      this.alternateKeys = (List) emptyList;
      ArgumentChecks.requireNonNull(fetcher, "Argument must not be null");
      this.fetcher = fetcher;
    }
  }

  /**
   * Whether this loader can load the given model.
   */
  boolean supports(Object model);

  /**
   * Builds a {@link LoadRequest} for the given model and target size.
   */
  LoadRequest buildLoadRequest(Object model, int width, int height,
      DecodeOptions options);
}
