package obfuscated

/**
 * NetworkType is used to specify basic network type constraints
 * on the network a work request uses to do its work.
 */
enum class NetworkType {
   /**
    * A network is not required.
    */
   NOT_REQUIRED,
   /**
    * Any working network connection is required.
    */
   CONNECTED,
   /**
    * An un-metered network connection is required.
    */
   UNMETERED,
   /**
    * A network which is not roaming is required.
    */
   NOT_ROAMING,
   /**
    * A metered network is required.
    */
   METERED,
   /**
    * A network that is temporarily treated as un-metered by the system is required.
    */
   TEMPORARILY_UNMETERED
}
