package obfuscated

internal class Placeholder92
