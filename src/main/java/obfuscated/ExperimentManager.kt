package obfuscated

/**
 * Returns the first loaded entry whose id is null, or null when none matches.
 */
suspend fun ExperimentManager.getExperimentWithId(): ExperimentEntry? {
  var name: String
  val result = loadExperiments(null)
  for (element in result) {
    name = element.id
    // The requested id is null here
    if (name == null) {
      return element
    }
  }
  return null as ExperimentEntry?
}
