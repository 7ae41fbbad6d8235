/*
 * Empty class that declares no fields or methods.
 */
package solmetix.iap.google;

public class IabPayHelper
{
}
