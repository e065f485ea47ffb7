/*
 * Opens the More Games page (state 25) from item 9 and leaves it with FIRE. It then chooses Exit
 * and waits until the emulator shows something other than this MIDlet's intro.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 16: More Games shows the info page; Exit ends the MIDlet. */
public class MoreGamesExitTest {

    @Test
    public void moreGamesPageThenExit() {
        BookashaTemple_N60 m = Phone.toMenu();
        Phone.choose(m, 9);
        Phone.waitFor(() -> m.state == 25);
        assertTrue(Screen.of(m).at.containsKey("Download more games at "));
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 2);
        Phone.choose(m, 11);
        // Exit has taken effect once the current MIDlet is no longer m and a display is available
        // again.
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != m && MIDletBridge.getMIDletAccess().getDisplayAccess() != null);
        assertNotSame(m.intro, MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent());
    }
}
