package obfuscated

private open class Placeholder68
