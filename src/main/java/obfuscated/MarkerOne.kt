package obfuscated

class MarkerOne
