/*
 * Drives one MIDlet through the talking tree of level 1, the level-2 boss and the tree's quiz on
 * level 8. Talking, tip and nkpr are polled to learn where a speech stands, and page() presses
 * FIRE until the wanted point is reached. The boss helpers count or fetch enemies by id in m.enm,
 * and strike() attacks until that count is 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;

/** Job 6: the talking trees, and on even levels the boss that speaks, fights and drops a relic. */
public class BossTest {

    @Test
    public void treesTalkAndTheBossSpeaksFightsAndDropsItsRelic() {
        BookashaTemple_N60 m = Phone.toGame();
        // Walking right into the tree starts its speech (talking 1); its last page leaves talking
        // at 2.
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.talking == 1);
        Phone.release(m, Phone.RIGHT);
        page(m, () -> m.talking == 2);

        Phone.leaveGame(m);
        Phone.cheatToLevel(m, "M2WBTUC2", 2);
        // The "f" enemy appears only once every diamond is taken.
        assertEquals("no boss while diamonds are left", 0, boss(m, "f"));
        Phone.takeDiamonds(m);
        Phone.waitFor(() -> boss(m, "f") == 1);
        Enemy f = find(m, "f");
        assertEquals(64, f.col);

        // The y of 253 is the ground of row 13 (13 * 22 - 33), left of the boss in column 64.
        Phone.moveHero(m, 1300, 253);
        Phone.waitFor(() -> m.tip == 1);
        int x = m.hx;
        Phone.press(m, Phone.RIGHT);
        Phone.pause(300);
        assertEquals("the speech holds him", x, m.hx);
        Phone.release(m, Phone.RIGHT);
        page(m, () -> m.tip == 2);

        strike(m, "f", 1370, 253);
        assertEquals("the boss is killed", 0, boss(m, "f"));
        // The relic "g" lies in column 65, next to the boss's column 64.
        assertTrue("its relic lies beside it",
                m.objt.values().stream().anyMatch(o -> ((Objects) o).id.equals("g") && ((Objects) o).col == 65));
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.talking == 1);
        assertEquals(1, m.noR);
        Phone.release(m, Phone.RIGHT);
        page(m, () -> m.talking == 2);

        Phone.leaveGame(m);
        Phone.cheatToLevel(m, "M2WBTGK8", 8);
        Phone.takeDiamonds(m);
        Phone.moveHero(m, 1300, 253);
        Phone.waitFor(() -> m.tip == 1);
        page(m, () -> m.tip == 2);
        Phone.moveHero(m, 1470, 253);
        Phone.waitFor(() -> m.talking == 1);
        // The quiz page is the one where nkpr is 8; there UP sets answer to 1, DOWN to 2, and FIRE
        // closes the speech.
        page(m, () -> m.nkpr == 8);
        Phone.press(m, Phone.UP);
        assertEquals(1, m.answer);
        Phone.press(m, Phone.DOWN);
        assertEquals(2, m.answer);
        Phone.press(m, Phone.FIRE);
        assertEquals(2, m.talking);
    }

    /** FIRE turns the pages of a speech until it comes to the given point; on its last page FIRE closes it. */
    static void page(BookashaTemple_N60 m, BooleanSupplier until) {
        for (int pages = 0; !until.getAsBoolean(); pages++) {
            // Fails after ten presses, at 200 ms each, that do not reach the point.
            assertTrue("the speech ends", pages < 10);
            Phone.press(m, Phone.FIRE);
            Phone.pause(200);
        }
    }

    /** FIRE from x, y until the boss is gone or 30 s have passed. */
    static void strike(BookashaTemple_N60 m, String id, int x, int y) {
        // The hero is put back at x, y before each FIRE. After 30 s the loop gives up and leaves
        // the caller's assert to report the boss still alive.
        long end = System.currentTimeMillis() + 30000;
        while (boss(m, id) == 1 && System.currentTimeMillis() < end) {
            Phone.moveHero(m, x, y);
            Phone.press(m, Phone.FIRE);
            Phone.release(m, Phone.FIRE);
            Phone.pause(400);
        }
    }

    static int boss(BookashaTemple_N60 m, String id) {
        return (int) m.enm.values().stream().filter(e -> ((Enemy) e).id.equals(id)).count();
    }

    static Enemy find(BookashaTemple_N60 m, String id) {
        // get() throws NoSuchElementException when no enemy has that id.
        return (Enemy) m.enm.values().stream().filter(e -> ((Enemy) e).id.equals(id)).findFirst().get();
    }
}
