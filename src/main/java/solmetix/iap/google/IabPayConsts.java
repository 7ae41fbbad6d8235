/*
 * Empty class that declares no members.
 */
package solmetix.iap.google;

public class IabPayConsts
{	
}
