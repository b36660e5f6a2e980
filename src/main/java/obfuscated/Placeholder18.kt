package obfuscated

@DataClassAnnotation
internal class Placeholder18
