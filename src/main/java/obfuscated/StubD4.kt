package obfuscated

@DataClassAnnotation
class StubD4
