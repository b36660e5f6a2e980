package obfuscated

class EmptyStub
