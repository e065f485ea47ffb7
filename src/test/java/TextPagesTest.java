/*
 * Opens the menu's fourth item, a text shown six lines a page, and pages it down and up while
 * Screen records each paint. It checks the arrow images, the offset tdif and that paging stops at
 * both ends. It then visits three more menu pages and returns from each.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 13: the text pages show their wrapped text six lines a page, with arrows, and FIRE leaves. */
public class TextPagesTest {

    @Test
    public void downAndUpPageTheTextAndFireReturns() {
        BookashaTemple_N60 m = Phone.toMenu();
        Phone.choose(m, 4);
        Phone.waitFor(() -> m.state == 3);
        Screen top = Screen.of(m);
        assertTrue(top.at.containsKey("The jewels & relics from "));
        assertEquals("the title and six lines", 1 + 6, top.at.size());
        assertFalse(top.images.contains(m.triu));
        assertTrue(top.images.contains(m.trid));

        Phone.press(m, Phone.DOWN);
        Screen middle = Screen.of(m);
        assertEquals(6, m.tdif);
        // Elements 5 and 6 of Game2play bound the seventh wrapped line of texts[0]. That line must
        // be drawn at the y where the first page's first line was.
        String seventh = m.texts[0].substring(((Integer) m.Game2play.elementAt(5)).intValue(), ((Integer) m.Game2play.elementAt(6)).intValue());
        assertEquals("the seventh line heads the second page", top.at.get("The jewels & relics from "), middle.at.get(seventh));
        assertTrue(middle.images.contains(m.triu) && middle.images.contains(m.trid));

        Phone.press(m, Phone.DOWN);
        Screen last = Screen.of(m);
        assertTrue(last.at.containsKey("destroyed!"));
        assertFalse(last.images.contains(m.trid));
        Phone.press(m, Phone.DOWN);
        // tdif moves by six for each DOWN, going 0, 6 and 12, and stays at 12 on the third page.
        assertEquals("the last page goes no further", 12, m.tdif);

        Phone.press(m, Phone.UP);
        Screen.of(m);
        Phone.press(m, Phone.UP);
        Screen.of(m);
        Phone.press(m, Phone.UP);
        assertEquals("the first page goes no further", 0, m.tdif);
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 2);

        // Each pair is a menu item and the state it must open. FIRE must bring each one back to
        // state 2.
        for (int[] page : new int[][]{{5, 4}, {10, 7}}) {
            Phone.choose(m, page[0]);
            Phone.waitFor(() -> m.state == page[1]);
            Phone.press(m, Phone.FIRE);
            Phone.waitFor(() -> m.state == 2);
        }
        Phone.choose(m, 8);
        Phone.waitFor(() -> m.state == 6);
        assertTrue(Screen.of(m).at.containsKey("Hall Of Fame"));
        // The Hall Of Fame page is left with SOFT_RIGHT rather than FIRE.
        Phone.press(m, Phone.SOFT_RIGHT);
        Phone.waitFor(() -> m.state == 2);
    }
}
