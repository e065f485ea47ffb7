/*
 * Reaches level 8 with a cheat code, takes the diamonds and moves the hero to x 1524. A win must
 * show state 11 with level 9 and save under a name. Levels 1 to 8 must then stay open, both in the
 * Load Game list and after a restart.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Jobs 8 and 11 after a won game: the level reached is 9, and all eight levels stay unlocked. */
public class WonGameSaveTest {

    @Test
    public void wonGameSavesLevelEightAndLoadGameListsAllEight() throws Exception {
        BookashaTemple_N60 m = Phone.toMenu();
        Phone.cheatToLevel(m, "M2WBTGK8", 8);
        Phone.takeDiamonds(m);
        Phone.moveHero(m, 1524, 253);
        Phone.waitFor(() -> m.state == 11);
        assertEquals(9, m.level);
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 14);
        Phone.saveName(m, "Win");
        assertTrue(SaveGame.getGameData(), SaveGame.getGameData().contains("=8_"));
        assertEquals(8, m.openlevel);

        Phone.choose(m, 2);
        Phone.waitFor(() -> m.state == 12);
        Screen s = Screen.of(m);
        assertTrue(s.at.containsKey("Level 1"));
        assertTrue(s.at.containsKey("Level 8"));
        // Nine DOWN presses are more than the list has entries. Ending with m.no at 8 shows the
        // selection stops at the last level.
        for (int i = 0; i < 9; i++) {
            Phone.press(m, Phone.DOWN);
        }
        assertEquals(8, m.no);

        MIDletBridge.getMIDletAccess(m).startApp();
        assertEquals("a restart keeps all eight", 8, m.openlevel);
    }
}
