/*
 * Walks the hero into the water on level 2 and follows the game to its end. Health is untouched
 * when he dies, and FIRE leads first to the score screen (state 11) and then to the submit prompt
 * (state 14).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: water kills, the death fall ends the game, FIRE shows the score and then the submit prompt. */
public class DeathTest {

    @Test
    public void fallingIntoWaterEndsTheGame() {
        BookashaTemple_N60 m = Phone.toMenu();
        Phone.cheatToLevel(m, "M2WBTUC2", 2);
        Phone.takeDiamonds(m);
        Phone.waitFor(() -> m.move == "StandF");
        int health = m.health;
        // x 660 on row 13's ground is where level 2 has its water.
        Phone.moveHero(m, 660, 253);
        Phone.waitFor(() -> m.move == "Die");
        // Death in water leaves health where it was.
        assertEquals("water kills whatever the health", health, m.health);
        Phone.waitFor(() -> m.gameover == 1);
        assertEquals(10, m.state);

        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 11 && m.intro.isShown());
        Screen s = Screen.of(m);
        assertTrue(s.at.containsKey("You ran out of luck in your"));
        assertTrue(s.at.containsKey("20"));
        Phone.press(m, Phone.FIRE);
        Phone.waitFor(() -> m.state == 14);
        assertTrue(Screen.of(m).at.containsKey("Wanna compete with "));
    }
}
