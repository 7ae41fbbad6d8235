/*
 * Routes leaderboard calls to the Google backend once it is selected. Init must run first to store
 * the Activity, and until InitGoogleRank runs, submitting and showing scores do nothing.
 */
package solmetix.rank;

import android.app.Activity;

import solmetix.rank.google.GoogleRankHelper;

public class FQRankHelper {
    public static Activity s_Activity;

    private static RankType m_RankType = RankType.RankNone;

    public static void Init(Activity activity)
    {
        s_Activity = activity;
        m_RankType = RankType.RankNone;
    }

    public static void InitGoogleRank(String leaderboard_id)
    {
        // Only the first InitGoogleRank after Init takes effect. Later calls return without
        // rebuilding the client.
        if (m_RankType != RankType.RankNone)
        {
            return;
        }

        m_RankType = RankType.RankGoogle;
        GoogleRankHelper.Init(leaderboard_id);
        GoogleRankHelper.LoginGameCenter();
    }

    public static void SubmitScore(int score)
    {
        if (m_RankType == RankType.RankGoogle)
        {
            GoogleRankHelper.SubmitScore(score);
        }
    }

    public static void ShowRank()
    {
        // Showing the board is posted to the UI thread, but SubmitScore runs on the caller's
        // thread.
        s_Activity.runOnUiThread(()->{
            if (m_RankType == RankType.RankGoogle)
            {
                GoogleRankHelper.ShowRank();
            }
        });
    }

    private enum RankType
    {
        RankNone, RankGoogle
    }
}
