/*
 * Builds game parts directly and calls update() by hand, one tick per call. It checks the hit-box
 * test, the patrols, attacks and bobbing of enemies, the travel of moving platforms, and how
 * objects float and animate. Tile-placed parts take a row and a column, and a tile is 22 px, so
 * column 10 starts at x 220.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the game's parts follow each tick: hit boxes, and how enemies, platforms and objects move. */
public class PartsTest {

    @Test
    public void hullsMeetWhenACornerOrTheCentreIsStrictlyInside() {
        Hull box = new Hull(0, 0, 20, 20);
        // The corner at (10, 10) lies strictly inside the box.
        assertTrue(box.colli(new Hull(10, 10, 20, 20)));
        // This hull's corner (5, 15) is inside the box.
        assertTrue(box.colli(new Hull(-10, 15, 15, 30)));
        // x 20 is on the box's edge, not strictly inside, so they do not meet.
        assertFalse("touching edges", box.colli(new Hull(20, 0, 10, 10)));
        assertFalse(box.colli(new Hull(0, 20, 20, 5)));
        // The hull's centre (10, 10) is inside, though none of its corners are.
        assertTrue("a larger hull whose centre is inside", box.colli(new Hull(-10, -10, 40, 40)));
        // The centre (40, 40) and all four corners are outside.
        assertFalse("a larger hull whose centre is outside", box.colli(new Hull(-10, -10, 100, 100)));
    }

    @Test
    public void enemiesPatrolAttackRecoverAndFly() {
        Enemy walker = new Enemy("q", 12, 10);
        int min = walker.x, max = walker.x;
        for (int i = 0; i < 400; i++) {
            walker.update();
            min = Math.min(min, walker.x);
            max = Math.max(max, walker.x);
            // Throughout the patrol the hit box follows x on every tick.
            assertEquals(walker.x, walker.bound.x);
        }
        // Starting at column 10 (x 220), the walker patrols from 219 to 309.
        assertEquals(220 - 1, min);
        assertEquals(220 + 89, max);

        Enemy wolf = new Enemy("a", 11, 64);
        for (int i = 0; i < 30; i++) {
            wolf.update();
        }
        assertEquals("attacks on tick 30", "Att", wolf.mov);
        assertEquals("as wide as it was made", 22, wolf.bound.w);
        for (int i = 0; i < 4; i++) {
            wolf.update();
        }
        assertEquals(wolf.x - 45, wolf.bound.x);
        // Four ticks into the attack the box reaches 45 px to the left: x - 45, and 22 + 45 = 67
        // wide.
        assertEquals(67, wolf.bound.w);

        Enemy lion = new Enemy("l", 11, 64);
        for (int i = 0; i < 31; i++) {
            lion.update();
        }
        assertEquals("Att", lion.mov);
        for (int i = 0; i < 4; i++) {
            lion.update();
        }
        // 64 * 22 - 60 = 1348: the lion lunges 60 px left, then stands back at 1408.
        assertEquals("the lunge", 64 * 22 - 60, lion.x);
        for (int i = 0; i < 6; i++) {
            lion.update();
        }
        assertEquals("StandF", lion.mov);
        assertEquals("and back", 64 * 22, lion.x);

        Enemy kuta = new Enemy("k", 12, 64);
        for (int i = 0; i < 80; i++) {
            kuta.update();
        }
        // The "k" enemy gains a life every 40 ticks, which gives 8 after 80, and its box stays 22
        // wide.
        assertEquals("two lives more in 80 ticks", 8, kuta.life);
        assertEquals(22, kuta.bound.w);

        Enemy hit = new Enemy("f", 11, 64);
        hit.mov = "HitF";
        for (int i = 0; i < 4; i++) {
            assertEquals("HitF", hit.mov);
            hit.update();
        }
        // HitF lasts four ticks, then the enemy stands again.
        assertEquals("StandF", hit.mov);

        Enemy ball = new Enemy("gl", 300, 200);
        ball.update();
        // "gl" is placed at x 300, y 200 in pixels and moves 5 px left each tick, with its box
        // following.
        assertEquals(295, ball.x);
        assertEquals(295, ball.bound.x);
        assertEquals(200, ball.bound.y);

        Enemy plant = new Enemy("v", 12, 10);
        int y = plant.y;
        for (int i = 0; i < 14; i++) {
            plant.update();
        }
        // The plant rises 6 px in 14 ticks and is back at its start after 36.
        assertEquals(y - 6, plant.y);
        assertEquals(plant.y, plant.bound.y);
        for (int i = 14; i < 36; i++) {
            plant.update();
        }
        assertEquals("no drift over a bob", y, plant.y);
    }

    @Test
    public void birdAndLiftTravelAndTurnAndFlamesFlicker() {
        Platform bird = new Platform("M", 12, 24);
        for (int i = 0; i < 36; i++) {
            bird.update();
        }
        // 36 ticks at 3 px carry the bird 108 px right of column 24.
        assertEquals(24 * 22 + 108, bird.x);
        assertEquals(bird.x, bird.bound.x);
        bird.update();
        assertEquals("turns at 111, back to 88 and a step on", "l", bird.mov);
        // The step to 111 turns it: x is set back to 88 and moves 3 px left, to 85.
        assertEquals(24 * 22 + 85, bird.x);

        Platform lift = new Platform("A", 8, 20);
        lift.update();
        assertEquals("starts from its row and goes down", "d", lift.mov);
        for (int i = 0; i < 36; i++) {
            lift.update();
        }
        // After the first tick turns it downward, 36 more carry it 108 px below row 8.
        assertEquals(8 * 22 + 108, lift.y);
        assertEquals(lift.y, lift.bound.y);

        Platform flames = new Platform("O", 11, 48);
        for (int i = 0; i < 4; i++) {
            flames.update();
        }
        // The flames' frame comes back to 0 after four ticks.
        assertEquals(0, flames.mfr);

        // A digit makes a ground run: "3" is 3 * 22 = 66 px wide.
        assertEquals("a digit is a ground run of that many tiles", 66, new Platform("3", 13, 0).bound.w);
    }

    @Test(expected = NumberFormatException.class)
    public void anUnknownCapitalIsNoPlatform() {
        new Platform("Q", 13, 0);
    }

    @Test
    public void objectsFloatAndPotionsRiseOnce() {
        Objects sticks = new Objects("s", 12, 15);
        sticks.update();
        sticks.update();
        // Sticks float 4 px up in two frames and are back at the row's y by the sixth.
        assertEquals(12 * 22 - 4, sticks.y);
        assertEquals(sticks.y, sticks.bound.y);
        for (int i = 0; i < 4; i++) {
            sticks.update();
        }
        assertEquals("back after six frames", 12 * 22, sticks.y);

        Objects potion = new Objects("m", 11, 10);
        potion.update();
        potion.update();
        // A potion rises 20 px in two ticks. From the fifth tick after that its frame stays at 6
        // or more, and it returns to its row.
        assertEquals("rises", 11 * 22 - 20, potion.y);
        for (int i = 0; i < 20; i++) {
            potion.update();
            assertTrue(potion.mfr >= 6 || i < 4);
        }
        assertEquals("and settles where it was", 11 * 22, potion.y);

        Objects diamond = new Objects("d", 12, 20);
        for (int i = 0; i < 4; i++) {
            diamond.update();
        }
        // A diamond's frame comes back to 0 after four ticks.
        assertEquals(0, diamond.mfr);
    }
}
