/*
 * Enters each kind of code in the Cheat2play form and checks the level it loads and the cheat mode
 * it sets. Unknown and empty codes and Cancel are checked too. The steps share one MIDlet and
 * return to the main menu between codes.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 12: each code loads its level, two also set a mode; unknown codes, empty ones and Cancel. */
public class CheatTest {

    @Test
    public void codesLoadTheirLevelsAndSetTheirModes() {
        BookashaTemple_N60 m = Phone.toMenu();
        Phone.cheatToLevel(m, "M2WBTRM3", 3);
        // A code that only picks a level leaves cheat at 0.
        assertEquals(0, m.cheat);
        Phone.leaveGame(m);

        Phone.cheatToLevel(m, "M2WBTSTX", 1);
        // Under this code FIRE throws (move ThrowF) and noStick stays at 5.
        Phone.press(m, Phone.FIRE);
        assertEquals("ThrowF", m.move);
        assertEquals("unlimited sticks", 5, m.noStick);
        Phone.leaveGame(m);

        Phone.cheatToLevel(m, "M2WBTVG4", 4);
        assertEquals("the mode stays on", 1, m.cheat);
        Phone.takeDiamonds(m);
        Phone.moveHero(m, 1300, 275);
        Phone.waitFor(() -> m.tip == 1);
        BossTest.page(m, () -> m.tip == 2);
        // In this mode thrown sticks, struck from x 1368, kill boss "k", and walking right then
        // picks up its relic and reaches level 5.
        BossTest.strike(m, "k", 1368, 275);
        assertEquals("thrown sticks bring the level-4 boss down", 0, BossTest.boss(m, "k"));
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.talking == 1);
        assertEquals("its relic is picked up", 1, m.noR);
        Phone.release(m, Phone.RIGHT);
        BossTest.page(m, () -> m.talking == 2);
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.level == 5);
        Phone.release(m, Phone.RIGHT);
        Phone.leaveGame(m);

        Phone.cheatToLevel(m, "M2WBTLFE", 1);
        Enemy walker = (Enemy) m.enm.values().stream().filter(e -> ((Enemy) e).id.equals("q")).findFirst().get();
        // The hero is set 11 px right of walker "q"'s x and left there until they are over 20 px
        // apart; health stays at the start value of 80.
        Phone.moveHero(m, walker.x + 11, 253);
        Phone.waitFor(() -> Math.abs(m.hx - walker.x) > 20);
        assertEquals("no damage", 80, m.health);
        Phone.leaveGame(m);

        Phone.cheat(m, "");
        // An empty code keeps the form on screen.
        assertEquals("an empty code is ignored", m.cheatForm, m.display.getCurrent());
        m.name.setString("NOCHEAT");
        // An unknown code returns to the menu, and a real code still works afterwards.
        Phone.command(m, m.cheatForm, "cmOK");
        Phone.waitFor(() -> m.state == 2 && m.intro.isShown());
        Phone.cheatToLevel(m, "M2WBTGK8", 8);
        Phone.leaveGame(m);
        Phone.choose(m, 3);
        Phone.waitFor(() -> m.cheatForm.isShown());
        Phone.command(m, m.cheatForm, "cmCancel");
        Phone.waitFor(() -> m.state == 2 && m.intro.isShown());
    }
}
