package obfuscated

class PlainStub
