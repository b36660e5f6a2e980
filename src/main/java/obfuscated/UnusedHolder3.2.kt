package obfuscated

class UnusedHolder3
