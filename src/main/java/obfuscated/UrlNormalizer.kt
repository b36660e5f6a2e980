package obfuscated

/** Adds the "https://" prefix unless the value already starts with "http://" or "https://". */
internal object UrlNormalizer : (String) -> String {
  override fun invoke(url: String): String = if (url.startsWith("http://") || url.startsWith("https://")) {
    url
  } else {
    "https://$url"
  }
}
