package solmetix.francis;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native code behind FQNotifyToGame: a Robolectric shadow that records
 * and logs each notification the game receives, as "OnPaySuccess(id)" and so on.
 */
@Implements(FQNotifyToGame.class)
public class ShadowFQNotifyToGame {
    public static final List<String> heard = new ArrayList<>();

    private static void hear(String what) {
        heard.add(what);
        Log.i(FQActivity.TAG, "game heard " + what);
    }

    @Implementation
    public static void OnAdRewarded() {
        hear("OnAdRewarded");
    }

    @Implementation
    public static void OnAdClosed() {
        hear("OnAdClosed");
    }

    @Implementation
    public static void OnPaySuccess(String pid) {
        hear("OnPaySuccess(" + pid + ")");
    }

    @Implementation
    public static void OnPayFailure(String params) {
        hear("OnPayFailure(" + params + ")");
    }

    @Implementation
    public static void OnPayCancel() {
        hear("OnPayCancel");
    }

    @Implementation
    public static void OnRateGame() {
        hear("OnRateGame");
    }

    @Implementation
    public static void OnShareGame() {
        hear("OnShareGame");
    }
}
