/*
 * Checks the leaderboard path through FQPlatform and GoogleRankHelper against the in-memory
 * Leaderboards and a GoogleApiClient that connects once the main looper runs. Scores are read back
 * with Leaderboards.submitted, which keeps every submission in order. The leaderboard screen is
 * read as the activity's next started-for-result intent.
 */
package solmetix.rank.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fqdy.balloonboy.free.R;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import solmetix.francis.FQActivity;
import solmetix.francis.FQPlatform;
import solmetix.francis.Host;

@RunWith(RobolectricTestRunner.class)
public class GoogleRankHelperTest {
    @Test
    public void signsInSubmitsScoresAndShowsTheLeaderboard() {
        FQActivity activity = Host.start();
        String id = activity.getString(R.string.Google_Rank_ID);

        FQPlatform.SubmitScore(250); // kept only when signed in
        FQPlatform.SubmitScore(120);
        assertEquals(Arrays.asList(250L, 120L), Leaderboards.submitted(id));

        FQPlatform.ShowRank();
        Host.idle();
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, screen.requestCode);
        assertEquals(id, screen.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));

        assertTrue(FQActivity.checkPlayServices());
        assertTrue(FQActivity.checkBillEnvironment());
    }

    @Test
    public void scoreGivenWhileSignedOutIsSubmittedOnceSignedIn() {
        Host.start();
        GoogleRankHelper.Init("signed-out-board"); // a new client, not connected yet

        GoogleRankHelper.SubmitScore(300);
        assertEquals(Arrays.asList(), Leaderboards.submitted("signed-out-board"));
        Host.idle();
        GoogleRankHelper.SubmitScore(40);
        // After idling, the held 300 lands ahead of 40, so a score given while signed out is
        // submitted before the next one.
        assertEquals(Arrays.asList(300L, 40L), Leaderboards.submitted("signed-out-board"));
    }
}
