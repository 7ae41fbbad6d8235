/*
 * Declares native callbacks, implemented in the game's native code, through which the Java side
 * reports ad rewards and closes, purchase results, rating and sharing to the game.
 */
package solmetix.francis;

public class FQNotifyToGame {
    static public native void OnAdRewarded();

    static public native void OnAdClosed();

    static public native void OnPaySuccess(String pid);

    static public native void OnPayFailure(String params);

    static public native void OnPayCancel();

    static public native void OnRateGame();

    static public native void OnShareGame();
}
