/*
 * Puts six scores into the table, opens Top Score, and checks that names and scores are drawn row
 * by row with five rows only.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Job 15: Top Score lists the five best names and scores. */
public class TopScoreTest {

    @Test
    public void showsTheFiveBest() {
        BookashaTemple_N60 m = Phone.toMenu();
        Phone.onUi(m, () -> {
            m.scr = new int[]{90, 70, 50, 30, 10, 5};
        });
        Phone.choose(m, 7);
        Phone.waitFor(() -> m.state == 5);
        Screen s = Screen.of(m);
        // A row's rank and name share their y with the score. Rows step 15 pixels, from 95 for the
        // first to 95 + 4 * 15 = 155 for the fifth.
        assertEquals(95, (int) s.at.get("1    Allen"));
        assertEquals(95, (int) s.at.get("90"));
        assertEquals(155, (int) s.at.get("5    Enrico"));
        assertEquals(155, (int) s.at.get("10"));
        assertFalse("the sixth is not listed", s.at.containsKey("6    Fern"));
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 2);
    }
}
