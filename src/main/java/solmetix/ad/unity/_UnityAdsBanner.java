/*
 * Declares a Unity Ads banner type that adds nothing to _AdBase.
 */
package solmetix.ad.unity;

import solmetix.ad._AdBase;

public class _UnityAdsBanner extends _AdBase {
}
