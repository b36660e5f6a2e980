package obfuscated

class Placeholder20
