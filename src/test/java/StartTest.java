import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadingEndsOnTheIntroAndFireShowsTheMainMenu() {
        BookashaTemple_N60 m = Phone.start();
        Phone.waitFor(() -> m.state == 1);
        assertNotNull("last image batch", m.Fire4);
        assertNotNull("tones", m.sndo[2]);
        assertTrue("texts wrapped", m.Tstart.size() > 0);
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 2);
        assertEquals(m.intro, m.display.getCurrent());
    }
}
