/*
 * Ends a game and goes through the name form that follows game over. It checks what SaveGame holds
 * after an empty name, a real name, a declined prompt and a cancelled form. SAVED is compared
 * whole, so any change in how the score table or the unlocked level is written must update it. A
 * second startApp must read that text back over values changed in memory.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 8: a score is sorted into the table, saved with the unlocked level and read back on start. */
public class SaveScoreTest {

    static final String SAVED = "Ann@20/Allen*0~Weaver^0(Sachs)0!Rickman #0%Enrico&0=1_3";

    @Test
    public void nameFormSavesTheTableAndStartReadsItBack() throws Exception {
        BookashaTemple_N60 m = Phone.toGame();
        Phone.takeDiamonds(m);
        Phone.gameOver(m);
        Phone.press(m, Phone.SOFT_RIGHT);
        Phone.waitFor(() -> m.nameForm.isShown());
        Phone.command(m, m.nameForm, "cmOK");
        assertTrue("an empty name is ignored", m.nameForm.isShown());
        assertNull(SaveGame.getGameData());
        m.name.setString("Ann");
        Phone.command(m, m.nameForm, "cmOK");
        Phone.waitFor(() -> m.state == 2 && m.intro.isShown());
        assertEquals(SAVED, SaveGame.getGameData());
        assertEquals("Ann", m.names[0]);
        assertEquals(20, m.scr[0]);

        // The table is changed on the event thread so that the next startApp has something to
        // overwrite. Getting Ann and 20 back proves they were read from the store.
        Phone.onUi(m, () -> {
            m.names[0] = "Zed";
            m.scr[0] = 0;
        });
        MIDletBridge.getMIDletAccess(m).startApp();
        assertEquals("Ann", m.names[0]);
        assertArrayEquals(new int[]{20, 0, 0, 0, 0, 0}, m.scr);
        assertEquals(1, m.openlevel);
        Phone.waitFor(() -> m.state == 1);

        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 2);
        Phone.choose(m, 1);
        Phone.landed(m);
        Phone.gameOver(m);
        Phone.press(m, Phone.SOFT_RIGHT);
        Phone.waitFor(() -> m.state == 2 && m.intro.isShown());
        // This game takes no diamonds and scores below the listed five, so SOFT_RIGHT must leave
        // the stored text as it was.
        assertEquals("No with a score below the five listed saves nothing", SAVED, SaveGame.getGameData());

        Phone.choose(m, 1);
        Phone.landed(m);
        Phone.gameOver(m);
        // Key code 49 is MIDP's KEY_NUM1 and opens the name form here. Cancelling the form must
        // leave the stored text unchanged.
        Phone.press(m, 49);
        Phone.waitFor(() -> m.nameForm.isShown());
        m.name.setString("Bo");
        Phone.command(m, m.nameForm, "cmCancel");
        Phone.waitFor(() -> m.state == 2 && m.intro.isShown());
        assertEquals(SAVED, SaveGame.getGameData());
    }
}
