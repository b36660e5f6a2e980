package obfuscated

class Stub85
