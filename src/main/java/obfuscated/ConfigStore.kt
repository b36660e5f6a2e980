package obfuscated

/**
 * The remote config store the app reads its settings from.
 */
typealias ConfigStore = com.google.firebase.remoteconfig.FirebaseRemoteConfig
