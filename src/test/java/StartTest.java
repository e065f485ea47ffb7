/*
 * Starts the MIDlet, waits through loading to the intro, and checks that FIRE reaches the main
 * menu. It then pauses and restarts the MIDlet and waits until the count of timer threads is back
 * to its count before the pause.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void loadingEndsOnTheIntroAndFireShowsTheMainMenu() throws Exception {
        BookashaTemple_N60 m = Phone.start();
        Phone.waitFor(() -> m.state == 1);
        assertNotNull("last image batch", m.Fire4);
        assertNotNull("tones", m.sndo[2]);
        assertTrue("texts wrapped", m.Tstart.size() > 0);
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 2);
        assertEquals(m.intro, m.display.getCurrent());

        // Paused and resumed, startApp runs again; its tick timer takes the place of the stopped one.
        long timers = timers();
        MIDletAccess access = MIDletBridge.getMIDletAccess(m);
        access.pauseApp();
        access.startApp();
        Phone.waitFor(() -> m.state == 1);
        Phone.waitFor(() -> timers() == timers);
    }

    /**
     * java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts every live
     * timer thread in the JVM.
     */
    static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
