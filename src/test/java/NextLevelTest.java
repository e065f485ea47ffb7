/*
 * Walks to the right end of level 1 and then of level 8. While diamonds remain he stays on the
 * same level. Once they are all taken, he reaches the next level, and level 8's end shows the
 * final screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: with every diamond taken the right end gives 100 and the next level; level 8 ends the game. */
public class NextLevelTest {

    @Test
    public void rightEndLoadsTheNextLevelAndAfterLevelEightTheGameEnds() {
        BookashaTemple_N60 m = Phone.toGame();
        Phone.moveHero(m, 1400, m.hy);
        Phone.press(m, Phone.RIGHT);
        Phone.pause(1000);
        // After a second of holding RIGHT, level 2 still has not loaded.
        assertEquals("the blocker holds him while diamonds are left", 1, m.level);
        Phone.release(m, Phone.RIGHT);

        Phone.takeDiamonds(m);
        Phone.moveHero(m, 1400, 253);
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.level == 2);
        // 120 is the 20 from the diamonds plus the 100 for finishing the level.
        assertEquals(120, m.score);
        Phone.release(m, Phone.RIGHT);
        // The new level is in place once levelch is back to 0 and its diamonds are counted.
        Phone.waitFor(() -> m.levelch == 0 && m.noD > 0);
        Phone.landed(m);
        assertTrue("level 2 has its water", m.plat.values().stream().anyMatch(p -> ((Platform) p).id.equals("W")));

        Phone.leaveGame(m);
        Phone.cheatToLevel(m, "M2WBTGK8", 8);
        Phone.takeDiamonds(m);
        // At x 1524, the right end of level 8, the game goes to the final screen (state 11) and
        // sets gameend.
        Phone.moveHero(m, 1524, 253);
        Phone.waitFor(() -> m.state == 11);
        assertEquals(240, m.score);
        assertEquals(1, m.gameend);
        assertEquals(m.intro, m.display.getCurrent());
    }
}
