/*
 * Tests the MIDlet's helper methods directly on a single instance started once for the class:
 * wrapping, paging text, sorting scores, tile codes, reading level files and parsing the save
 * string. Calls that change game state run through Phone.onUi, on the event thread.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the menus, pages, levels and saves rest on, run on the MIDlet as it starts. */
public class MidletRulesTest {

    /**
     * Shared by every test of the class, because Phone.start may be called only once in each JVM.
     */
    static BookashaTemple_N60 m;

    @BeforeClass
    public static void start() {
        m = Phone.start();
        Phone.waitFor(() -> m.state == 1);
    }

    @Test
    public void textWrapsAtSpacesAndForcedBreaksAndPagesByLines() {
        Vector lines = new Vector();
        m.wrapText("one two three four five", lines, 10);
        // The vector holds each line's end index, with its trailing space: "one two " ends at 8,
        // "three four " at 19, and "five" at 23.
        assertEquals("[8, 19, 23]", lines.toString());
        Vector forced = new Vector();
        m.wrapText("one# two three four", forced, 10);
        // "one# " ends the first line at 5, then "two three " runs to 15 and "four" to 19.
        assertEquals("a '#' and its space end the line", "[5, 15, 19]", forced.toString());

        String text = "aaaa bbbb cccc dddd eeee ffff gggg hh";
        Vector eight = new Vector();
        m.wrapText(text, eight, 4);
        assertEquals(8, eight.size());
        Screen top = new Screen();
        assertEquals("top", 2, Menu.drawtext(top, eight, text, 0, 0, 0, 0, (byte) 15, 10, 6, 0, 3));
        assertEquals(3, top.at.size());
        assertEquals(6, (int) top.at.get("aaaa "));
        Screen middle = new Screen();
        assertEquals("middle", 0, Menu.drawtext(middle, eight, text, 0, 0, 0, 0, (byte) 15, 10, 6, 3, 3));
        assertEquals(6, (int) middle.at.get("dddd "));
        assertEquals(36, (int) middle.at.get("ffff "));
        Screen last = new Screen();
        // The last two lines are drawn, ending in "hh", and the return is 8; when every line fits
        // on one page it is 1.
        assertEquals("last", 8, Menu.drawtext(last, eight, text, 0, 0, 0, 0, (byte) 15, 10, 6, 6, 3));
        assertEquals(2, last.at.size());
        assertEquals("hh", last.at.keySet().toArray()[1]);
        Vector two = new Vector();
        m.wrapText("aaaa bb", two, 4);
        assertEquals("all fit", 1, Menu.drawtext(new Screen(), two, "aaaa bb", 0, 0, 0, 0, (byte) 15, 10, 6, 0, 3));
    }

    @Test
    public void sortingPutsTheHighestFirstWithTheirNames() {
        Phone.onUi(m, () -> {
            m.scr = new int[]{5, 30, 10, 30, 0, 50};
            m.names = new String[]{"A", "B", "C", "D", "E", "F"};
            m.Sorting();
        });
        // Scores sort from highest to lowest with each name moving alongside its score. The tie at
        // 30 keeps B ahead of D.
        assertArrayEquals(new int[]{50, 30, 30, 10, 5, 0}, m.scr);
        assertArrayEquals(new String[]{"F", "B", "D", "C", "A", "E"}, m.names);
    }

    @Test
    public void tilesMapToPlatformsObjectsAndEnemiesAndEveryLevelReadsWhole() throws Exception {
        // Capitals map to 1 to 26, lowercase continues from 27 ('d' is 27 + 3 = 30), and digits
        // start at 53. '~' and the empty string give 0.
        assertEquals(1, m.getNumber("A"));
        assertEquals(26, m.getNumber("Z"));
        assertEquals(30, m.getNumber("d"));
        assertEquals(53, m.getNumber("0"));
        assertEquals(62, m.getNumber("9"));
        assertEquals(0, m.getNumber("~"));
        assertEquals("empty", 0, m.getNumber(""));

        for (int level = 1; level <= 8; level++) {
            String file = "/a" + level + ".txt";
            int platforms = 0, objects = 0, enemies = 0, trees = 0;
            try (InputStream in = MidletRulesTest.class.getResourceAsStream(file)) {
                for (int b = in.read(); b != -1; b = in.read()) {
                    // Capitals and digits count as platforms, the letters "dmsig" as objects and
                    // "qcvfkalr" as enemies; 'K', which is also a capital, marks a tree.
                    platforms += Character.isUpperCase(b) || Character.isDigit(b) ? 1 : 0;
                    objects += "dmsig".indexOf(b) >= 0 ? 1 : 0;
                    enemies += "qcvfkalr".indexOf(b) >= 0 ? 1 : 0;
                    trees += b == 'K' ? 1 : 0;
                }
            }
            int[] read = load(file);
            assertArrayEquals(file + " read whole", new int[]{platforms, objects, enemies}, new int[]{read[0], read[1], read[2]});
            assertTrue(file + " has two diamonds or more", read[3] >= 2);
            // Level 1 and the even levels each have one talking tree; the odd levels from 3 on
            // have none.
            assertEquals(file + " talking tree", level == 1 || level % 2 == 0 ? 1 : 0, trees);
        }
        // A file that does not exist adds nothing and throws nothing.
        assertArrayEquals("a missing file loads nothing", new int[]{0, 0, 0, 0}, load("/a9.txt"));
    }

    static int[] load(String file) {
        int[] read = new int[4];
        Phone.onUi(m, () -> {
            // readData adds to these maps and to noD, so they are emptied first to count one file
            // alone.
            m.plat.clear();
            m.objt.clear();
            m.enm.clear();
            m.noD = 0;
            m.readData(file);
            read[0] = m.plat.size();
            read[1] = m.objt.size();
            read[2] = m.enm.size();
            read[3] = m.noD;
        });
        return read;
    }

    @Test
    public void restartKeepsDefaultsWithoutASaveAndWhatWasReadOfACutOne() {
        Phone.onUi(m, () -> {
            m.names = new String[]{"Allen", "Weaver", "Sachs", "Rickman ", "Enrico", "Fern"};
            m.scr = new int[6];
            m.openlevel = 1;
            // With no save string the default names stay as they were.
            m.restartGame(null);
        });
        assertEquals("Allen", m.names[0]);
        // A string that stops early fills Ann 20, Bo 10 and Cy, with no score, which reads as 0;
        // the other three names stay at their defaults.
        Phone.onUi(m, () -> m.restartGame("Ann@20/Bo*10~Cy^"));
        assertArrayEquals(new String[]{"Ann", "Bo", "Cy", "Rickman ", "Enrico", "Fern"}, m.names);
        assertArrayEquals(new int[]{20, 10, 0, 0, 0, 0}, m.scr);
        // A full string gives six names and scores, and the number after '=' (7) becomes
        // openlevel.
        Phone.onUi(m, () -> m.restartGame("A@6/B*5~C^4(D)3!E#2%F&1=7_2"));
        assertArrayEquals(new String[]{"A", "B", "C", "D", "E", "F"}, m.names);
        assertArrayEquals(new int[]{6, 5, 4, 3, 2, 1}, m.scr);
        assertEquals(7, m.openlevel);
    }
}
