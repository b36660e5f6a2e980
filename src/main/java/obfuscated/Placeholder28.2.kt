package obfuscated

@DataClassAnnotation
internal class Placeholder28
