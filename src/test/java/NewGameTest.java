/*
 * Starts a new game, then checks that level 1's platforms, objects and enemies match its file byte
 * by byte and that the hero stands on the ground at full health.
 */
import static org.junit.Assert.assertEquals;

import java.io.InputStream;

import org.junit.Test;

/** Job 3: Start2play loads level 1 and shows it on the game canvas. */
public class NewGameTest {

    @Test
    public void newGameReadsLevelOneWholeAndTheHeroLandsOnItsGround() throws Exception {
        BookashaTemple_N60 m = Phone.toGame();
        int platforms = 0, objects = 0, enemies = 0;
        try (InputStream in = NewGameTest.class.getResourceAsStream("/a1.txt")) {
            for (int b = in.read(); b != -1; b = in.read()) {
                // Each byte counts in one class only; 'K' counts as a platform because it is a
                // capital.
                if (Character.isUpperCase(b) || Character.isDigit(b)) {
                    platforms++;
                } else if ("dmsig".indexOf(b) >= 0) {
                    objects++;
                } else if ("qcvfkalr".indexOf(b) >= 0) {
                    enemies++;
                }
            }
        }
        assertEquals(platforms, m.plat.size());
        assertEquals(objects, m.objt.size());
        assertEquals(enemies, m.enm.size());
        // Row 13 is 13 * 22 = 286 px down, and the hero's y lies 33 above it, at 253.
        assertEquals("standing on the ground of row 13", 13 * 22 - 33, m.hy);
        assertEquals(80, m.health);
    }
}
