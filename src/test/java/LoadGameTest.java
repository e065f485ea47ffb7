/*
 * Checks that saving a name after level 3 unlocks three levels in Load Game, that the list stops
 * at the last of them, and that FIRE loads the chosen one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 11: Load Game lists the unlocked levels and FIRE loads the chosen one. */
public class LoadGameTest {

    @Test
    public void savedLevelIsUnlockedAndLoads() {
        BookashaTemple_N60 m = Phone.toMenu();
        // A fresh in-memory record store leaves only level 1 open.
        assertEquals(1, m.openlevel);
        Phone.cheatToLevel(m, "M2WBTRM3", 3);
        Phone.gameOver(m);
        Phone.saveName(m, "Cy");
        assertEquals(3, m.openlevel);

        Phone.choose(m, 2);
        Phone.waitFor(() -> m.state == 12);
        Screen s = Screen.of(m);
        assertTrue(s.at.containsKey("Level 3"));
        assertFalse(s.at.containsKey("Level 4"));
        // Four DOWN presses stop at 3 instead of wrapping, since only three levels are listed.
        for (int i = 0; i < 4; i++) {
            Phone.press(m, Phone.DOWN);
        }
        assertEquals(3, m.no);
        Phone.press(m, Phone.UP);
        assertEquals(2, m.no);
        Phone.press(m, Phone.FIRE);
        Phone.landed(m);
        assertEquals(2, m.level);
    }
}
