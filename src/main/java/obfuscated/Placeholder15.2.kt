package obfuscated

internal class Placeholder15
