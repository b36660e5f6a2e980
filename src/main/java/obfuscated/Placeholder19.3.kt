package obfuscated

class Placeholder19
