package obfuscated

class Placeholder95
