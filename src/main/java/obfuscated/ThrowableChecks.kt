package obfuscated

object ThrowableChecks {
  /**
   * True when the throwable or any cause in its chain is a NoSuchElementException or an
   * HttpStatusException with status 401; null gives false.
   */
  fun isAuthOrMissingError(e: Throwable?): Boolean {
    if (e == null) {
      return false
    }
    if (e is NoSuchElementException) {
      return true
    }
    if (e is HttpStatusException && e.statusCode() == 401) {
      return true
    }
    if (e.cause != null && isAuthOrMissingError(e.cause)) {
      return true
    }
    return false
  }

}
