/*
 * Keeps one Play Games client for a single leaderboard, used to submit scores and open the board.
 * Init needs FQRankHelper.Init to have stored the Activity, because the client is built from it.
 * The other public methods use the client, so they need Init first. Scores given while
 * disconnected are queued and sent by OnConnected, which runs from the connection callback or
 * directly from LoginGameCenter.
 */
package solmetix.rank.google;

import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import solmetix.rank.FQRankHelper;

public class GoogleRankHelper {
    private static final int REQUEST_LEADERBOARD = 100;
    private static String LEADERBOARD_ID = "";

    public static void Init(String leaderboard_id)
    {
        LEADERBOARD_ID = leaderboard_id;
        // A client from an earlier Init is disconnected before it is replaced.
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        mGoogleApiClient = GetGoogleApiClient();
    }

    public static void SubmitScore(int score)
    {
        // A score given while disconnected is kept and submitted once connected.
        if (!mGoogleApiClient.isConnected())
        {
            m_PendingScores.add(score);
            mGoogleApiClient.connect();
            return;
        }
        Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_ID, score);
    }

    public static void ShowRank()
    {
        if (mGoogleApiClient.isConnected())
        {
            // Opens the Play Games leaderboard screen from the stored Activity.
            FQRankHelper.s_Activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, LEADERBOARD_ID), REQUEST_LEADERBOARD);
        }
        else
        {
            // While disconnected, this only starts a connection and does not open the board.
            LoginGameCenter();
        }
    }

    private static GoogleApiClient GetGoogleApiClient()
    {

        // Assigns the shared field as well as returning it. The listeners registered here route
        // connection events back into this class.
        mGoogleApiClient = new GoogleApiClient.Builder(FQRankHelper.s_Activity)
                .addConnectionCallbacks(conntectionListener)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
        return mGoogleApiClient;
    }

    private static GoogleApiClient mGoogleApiClient;
    /**
     * A concurrent queue lets SubmitScore add scores while OnConnected drains them.
     */
    private static final Queue<Integer> m_PendingScores = new ConcurrentLinkedQueue<>();

    private static GoogleApiClient.ConnectionCallbacks conntectionListener = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            OnConnected();
        }

        @Override
        public void onConnectionSuspended(int i) {

        }
    };

    private static GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            // Without a resolution, nothing more is done.
            if (connectionResult.hasResolution())
            {
                try
                {
                    // Starts the resolution flow, such as account sign-in, whose result reaches
                    // the Activity under request code 100.
                    connectionResult.startResolutionForResult(FQRankHelper.s_Activity, REQUEST_LEADERBOARD);
                }
                catch(IntentSender.SendIntentException e)
                {
                    // If the resolution intent cannot be sent, a plain reconnect is tried instead.
                    mGoogleApiClient.connect();
                }
            }
        }
    };

    public static void LoginGameCenter() {
        if(mGoogleApiClient.isConnected()){
            // When already connected, queued scores are sent at once instead of waiting for a
            // callback.
            OnConnected();
        }else{
            mGoogleApiClient.connect();
        }
    }

    private static void OnConnected()
    {
        // Scores kept while disconnected go first, in the order given.
        Integer score;
        // Each poll removes the score it returns, so a second OnConnected does not resend it. For
        // example, 50 and then 80 queued offline are sent as 50, then 80.
        while ((score = m_PendingScores.poll()) != null)
            Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_ID, score);
        // Then asks asynchronously for the player's all-time public score on this board.
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, LEADERBOARD_ID,
                LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
            @Override
            public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                loadPlayerScoreResult.getScore();
            }
        });
    }
}
