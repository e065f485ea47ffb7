/*
 * Drives one game through running, a jump, a throw and a tree climb. Each key the Phone helpers
 * send on the MIDlet is followed by checks of the hero's move name, position and counters.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 4: running, jumping, throwing, climbing a tree onto its branch and picking things up. */
public class PlayTest {

    @Test
    public void runJumpThrowClimbAndPickUp() {
        BookashaTemple_N60 m = Phone.toGame();
        Phone.moveHero(m, 260, m.hy);
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.noStick == 10);
        Phone.release(m, Phone.RIGHT);
        assertEquals("StandF", m.move);

        int x = m.hx;
        // Key code 51 is MIDP's KEY_NUM3, which starts a jump. The hero must land 72 pixels
        // further on and back at y 253.
        Phone.press(m, 51);
        assertEquals("JumpF", m.move);
        Phone.waitFor(() -> m.move == "StandF");
        assertEquals(x + 72, m.hx);
        assertEquals(253, m.hy);

        Phone.press(m, Phone.FIRE);
        assertEquals("ThrowF", m.move);
        assertEquals(9, m.noStick);
        Phone.waitFor(() -> m.move == "StandF");

        Phone.moveHero(m, 450, m.hy);
        Phone.press(m, Phone.UP);
        Phone.waitFor(() -> m.move == "ClimbU");
        // 20 * 22 + 11 is 451, the x the climb must snap the hero to.
        assertEquals("on the trunk", 20 * 22 + 11, m.hx);
        Phone.waitFor(() -> m.hy < 8 * 22 - 40);
        Phone.release(m, Phone.UP);
        assertEquals("ClimbU1", m.move);
        int up = m.hy;
        // Waiting 300 ms after UP is released shows that the climb holds its height instead of
        // sliding back down.
        Phone.pause(300);
        assertEquals("holds on", up, m.hy);

        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.move == "StandF");
        // 8 * 22 - 33 is 143, the y the hero must stand at after stepping right off the trunk.
        assertEquals("dropped onto the branch", 8 * 22 - 33, m.hy);
        Phone.press(m, Phone.RIGHT);
        Phone.waitFor(() -> m.noD == 1);
        assertEquals(10, m.score);
    }
}
