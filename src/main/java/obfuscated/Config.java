package obfuscated;

public class Config {
   public final ConfigState state = new ConfigState();

   static {
      new String(new char[25]).replace('\u0000', ' ');
   }

   public Config(Config other) {
      ConfigState source = other.state;
      source.getClass();
      this.state.primary = source.primary;
      this.state.septenary = source.septenary;
      this.state.secondary = source.secondary;
      this.state.quinary = source.quinary;
      this.state.senary = source.senary;
      this.state.tertiary = source.tertiary;
      this.state.quaternary = source.quaternary;
   }

   @Override
   public final Object clone() {
      return new Config(this);
   }
}
