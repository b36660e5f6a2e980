package obfuscated

@DataClassAnnotation
internal class Placeholder6
