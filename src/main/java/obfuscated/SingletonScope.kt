package obfuscated

typealias SingletonScope = javax.inject.Singleton
