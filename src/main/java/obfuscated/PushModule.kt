package obfuscated

/**
 * The push module AppInitializer installs at start: the first commit's PushNotificationModule,
 * which initialises OneSignal when the app is created.
 */
typealias PushModule = de.talvovio.meincongstar.PushNotificationModule
