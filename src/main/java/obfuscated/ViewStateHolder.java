/*
 * Interface that adds no members to StateHolderBase.
 */
package obfuscated;

public interface ViewStateHolder extends StateHolderBase {
    
}
