package obfuscated

@DataClassAnnotation
internal class Placeholder10
