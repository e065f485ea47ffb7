/*
 * SOFT_RIGHT pauses and resumes the game, and while it is paused the hero does not move. SOFT_LEFT
 * opens the in-game menu (state 9), whose items are continue, new game and main menu. The first
 * keeps the hero and score, the second restarts level 1, and the third returns to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 17: the right soft key pauses and resumes; the left soft key opens the in-game menu. */
public class PauseMenuTest {

    @Test
    public void pauseAndTheInGameMenusThreeItems() {
        BookashaTemple_N60 m = Phone.toGame();
        Phone.press(m, Phone.SOFT_RIGHT);
        assertTrue(m.checkPause);
        int x = m.hx;
        Phone.press(m, Phone.RIGHT);
        Phone.pause(400);
        // With checkPause set, 400 ms of RIGHT leaves hx unchanged.
        assertEquals("keys do nothing while paused", x, m.hx);
        Phone.release(m, Phone.RIGHT);
        Phone.press(m, Phone.SOFT_RIGHT);
        // A second SOFT_RIGHT resumes play, and RIGHT moves him again.
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.hx > x);
        Phone.release(m, Phone.RIGHT);
        Phone.takeDiamonds(m);

        Phone.press(m, Phone.SOFT_LEFT);
        assertEquals(9, m.state);
        assertTrue(Screen.of(m).at.containsKey("Continue2play"));
        int before = m.hx;
        Phone.choose(m, 1);
        Phone.waitFor(() -> m.gameCanvas.isShown());
        // On resuming, the hero may have moved up to 8 px, and the 20 points from the diamonds are
        // kept.
        assertEquals("Continue2play goes on where he was", before, m.hx, 8);
        assertEquals(20, m.score);

        Phone.press(m, Phone.SOFT_LEFT);
        Phone.choose(m, 2);
        Phone.waitFor(() -> m.gameCanvas.isShown() && m.hy == 253);
        assertEquals("New Game starts level 1 afresh", 1, m.level);
        assertEquals(0, m.score);
        // New Game resets the score to 0 and restores level 1's two diamonds.
        assertEquals(2, m.noD);

        Phone.leaveGame(m);
        // Once a game has been played, game reads 1.
        assertEquals(1, m.game);
    }
}
