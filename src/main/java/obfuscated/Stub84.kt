package obfuscated

class Stub84
