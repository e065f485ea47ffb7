/*
 * Submits a game-over score with the network off, which fails, and then retries against the local
 * ScoreServer. That server already holds a score for Bo. The online Hall of Fame then lists both,
 * and once the server stops, that menu item gives an Alert.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.microemu.cldc.http.Connection;

import com.sun.net.httpserver.HttpServer;

/** Jobs 9 and 10: a score goes to the score server and the online Hall of Fame lists it. */
public class OnlineScoreTest {

    @Test
    public void submitFailsWithoutNetworkThenTryAgainReachesTheServerAndTheHallOfFameListsIt() throws Exception {
        BookashaTemple_N60 m = Phone.toGame();
        Phone.takeDiamonds(m);
        // With the diamonds taken, the game ends on a score of 20.
        Phone.gameOver(m);
        Phone.press(m, Phone.SOFT_LEFT);
        Phone.waitFor(() -> m.nameForm.isShown());
        m.name.setString("Ann Lee");
        Phone.command(m, m.nameForm, "cmOK");
        Phone.waitFor(() -> m.state == 15 && m.subPts.isShown());
        assertTrue(Phone.text(m.subPts).contains("Score 20"));

        // The phone has no network: the connection cannot be opened.
        Connection.setAllowNetworkConnection(false);
        Phone.command(m, m.subPts, "cmOK");
        Phone.waitFor(() -> Phone.text(m.subPts).contains("Connection Failed"));
        Connection.setAllowNetworkConnection(true);

        HttpServer server = ScoreServer.start(ScoreServer.PORT);
        try {
            // A direct request puts Bo's 50 on the server before Ann Lee's score is submitted.
            new URL("http://127.0.0.1:8765/wapsite/SubmitScore.asp?game=Bookasha&name=Bo&score=50&series=60")
                    .openStream().close();
            Phone.command(m, m.subPts, "cmTry");
            Phone.waitFor(() -> m.state == 2 && m.intro.isShown());

            Phone.choose(m, 8);
            Phone.waitFor(() -> m.state == 6);
            Phone.press(m, Phone.FIRE);
            Phone.waitFor(() -> m.state == 16 && Phone.text(m.shwScr).contains("Top 10"));
            // The list is ranked highest first, and the name's space is sent as an underscore.
            assertEquals("Top 10 scores\n1. Bo - 50\n2. Ann_Lee - 20\n", Phone.text(m.shwScr));
            Phone.command(m, m.shwScr, "cmBack");
            Phone.waitFor(() -> m.state == 2 && m.intro.isShown());
        } finally {
            server.stop(0);
        }

        // The selection is still on item 8, so FIRE opens it again (state 6).
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 6);
        Phone.press(m, Phone.SOFT_LEFT);
        // With the server stopped, SOFT_LEFT gives an Alert and state stays at 2 until the intro
        // returns.
        Phone.waitFor(() -> m.display.getCurrent() instanceof Alert);
        assertEquals(2, m.state);
        Phone.waitFor(() -> m.intro.isShown());
    }
}
