package obfuscated;

/**
 * Contract host callback that groups one empty class and two empty interfaces.
 */
public final class ResultContracts implements ContractHost.Callback {
  public static class ContractCallback {
    
  }

  public interface ContractEntry {

  }

  public interface ContractListener {
    
  }

}
