/*
 * Captures System.out, where the Sound stub prints a line each time a tone plays. A jump must
 * print one while sound is on, and none after the menu's sixth item turns sound off. One of the
 * static snd players is then set to null by reflection, and the hero must still move right. The
 * finally block restores the real System.out even when an assertion fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** Job 14: tones play while sound is on, and the menu's Sound item turns them off. */
public class SoundTest {

    @Test
    public void jumpPlaysItsToneUntilSoundIsTurnedOff() throws Exception {
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true));
        try {
            BookashaTemple_N60 m = Phone.toGame();
            // Output from loading and reaching the game is cleared, so only the jump's line is
            // searched.
            console.reset();
            Phone.press(m, 51);
            assertTrue(console.toString().contains("Sound: " + m.sndo[1] + " plays"));
            Phone.waitFor(() -> m.move == "StandF");

            Phone.leaveGame(m);
            Phone.choose(m, 6);
            Phone.waitFor(() -> m.menu[5].equals("Sound (off)"));
            assertEquals(1, m.sound);
            Phone.choose(m, 1);
            Phone.waitFor(() -> m.state == 10 && m.gameCanvas.isShown());
            console.reset();
            Phone.press(m, 51);
            assertEquals("JumpF", m.move);
            assertFalse(console.toString().contains("Sound: "));

            // Game music that failed to load leaves its player null, and play goes on without it.
            Field players = BookashaTemple_N60.class.getDeclaredField("snd");
            players.setAccessible(true);
            ((Object[]) players.get(null))[1] = null;
            int x = m.hx;
            Phone.press(m, Phone.RIGHT);
            Phone.waitFor(() -> m.hx > x);
        } finally {
            System.setOut(out);
        }
    }
}
