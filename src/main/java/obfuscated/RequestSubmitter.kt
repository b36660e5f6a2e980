/*
 * Interface taking a request string, a body, an optional code, a client and storage.
 */
package obfuscated

public interface RequestSubmitter {
  public fun submitRequest(
    request: String,
    body: ConfigProvider3,
    requestCode: Int?,
    client: SubmitClient,
    storageDataStore: SubmitStorage,
  )

  public class RequestHolder
}
