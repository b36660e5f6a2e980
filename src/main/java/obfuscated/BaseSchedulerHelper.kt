package obfuscated

/**
 * Open subclass of SchedulerBase that adds no members of its own.
 */
internal open class BaseSchedulerHelper : SchedulerBase() {

}
