/*
 * Dialog subclass that passes the fixed key marketing_opt_in to InAppMessageDialog.
 */
package obfuscated

@DataObject
class MarketingOptInSource: InAppMessageDialog("marketing_opt_in")
{
    companion object
}
