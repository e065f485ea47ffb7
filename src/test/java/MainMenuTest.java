/*
 * Checks where main-menu items are drawn as the selection wraps and scrolls. It also checks how
 * the first item reads before a game, during one and after one ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Job 2: UP and DOWN move over the eleven items with wrapping, scrolling past item 7. */
public class MainMenuTest {

    @Test
    public void selectionWrapsAndScrollsAndLabelsFollowTheGame() {
        BookashaTemple_N60 m = Phone.toMenu();
        Screen s = Screen.of(m);
        assertEquals(60, (int) s.at.get("Start2play"));
        // Items are drawn 15 px apart: item 1 at 60 and item 7 at 60 + 6 * 15 = 150.
        assertEquals("item 7 is the last in the band", 150, (int) s.at.get("Top Score"));
        // "Play again" is not shown before any game has been played.
        assertNull(s.at.get("Play again"));

        for (int i = 0; i < 7; i++) {
            Phone.press(m, Phone.DOWN);
        }
        assertEquals(8, m.no);
        assertEquals("item 8 scrolled into the band", 150, (int) Screen.of(m).at.get("Hall of Fame"));

        Phone.press(m, Phone.DOWN);
        Phone.press(m, Phone.DOWN);
        Phone.press(m, Phone.DOWN);
        assertEquals(11, m.no);
        assertEquals(150, (int) Screen.of(m).at.get("Exit"));
        // DOWN on item 11 wraps to item 1, and the band scrolls back to the top.
        Phone.press(m, Phone.DOWN);
        assertEquals(1, m.no);
        assertEquals(60, (int) Screen.of(m).at.get("Start2play"));
        Phone.press(m, Phone.UP);
        assertEquals(11, m.no);
        assertEquals(150, (int) Screen.of(m).at.get("Exit"));

        Phone.choose(m, 1);
        Phone.landed(m);
        Phone.leaveGame(m);
        // After leaving a game, the first item reads Continue2play and returns to that game (state
        // 10).
        Phone.waitFor(() -> m.menu[0].equals("Continue2play"));
        Phone.choose(m, 1);
        Phone.waitFor(() -> m.state == 10 && m.gameCanvas.isShown());
        Phone.gameOver(m);
        Phone.press(m, Phone.SOFT_RIGHT);
        // Once the game has ended, SOFT_RIGHT goes back to the menu, whose first item is then
        // "Play again".
        Phone.waitFor(() -> m.state == 2 && m.menu[0].equals("Play again"));
    }
}
