package obfuscated

internal class Placeholder10
