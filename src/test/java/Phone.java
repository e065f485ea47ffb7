import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's Headless runner inside this test JVM, with the record store
 * in memory and the app properties of stubs/score-server.jad, and drives it as a user would.
 */
class Phone {

    /** One MIDlet a JVM: its timer runs on after it ends, so each test class starts just one. */
    static BookashaTemple_N60 start() {
        // The system class loader lets this test cast the MIDlet and read its fields. The memory
        // store starts each run with no save, and the JAD gives the app properties.
        Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory",
                "--propertiesjad", "stubs/score-server.jad", "BookashaTemple_N60"});
        // Waits till the bridge reports this MIDlet as current.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof BookashaTemple_N60);
        return (BookashaTemple_N60) MIDletBridge.getCurrentMIDlet();
    }

    /** Waits for the intro after loading, then FIRE opens the main menu. */
    static BookashaTemple_N60 toMenu() {
        BookashaTemple_N60 m = start();
        waitFor(() -> m.state == 1);
        press(m, FIRE);
        waitFor(() -> m.state == 2);
        return m;
    }

    /** From the main menu, FIRE on Start2play loads level 1 and shows the game canvas. */
    static BookashaTemple_N60 toGame() {
        BookashaTemple_N60 m = toMenu();
        press(m, FIRE);
        landed(m);
        return m;
    }

    /** Runs r on the event thread, between two paints, as the emulator delivers key events. */
    static void onUi(BookashaTemple_N60 m, Runnable r) {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the events queued before it, so when the latch opens those
        // events are handled. 20 s without that fails the test.
        m.display.callSerially(() -> {
            r.run();
            done.countDown();
        });
        try {
            if (!done.await(20, TimeUnit.SECONDS)) {
                throw new AssertionError("event thread stuck");
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The emulator queues the key as its keypad would; the call returns once it is handled. */
    static void press(BookashaTemple_N60 m, int key) {
        MIDletBridge.getMIDletAccess(m).getDisplayAccess().keyPressed(key);
        // Empty run: returns only once the key event has been handled.
        onUi(m, () -> { });
    }

    static void release(BookashaTemple_N60 m, int key) {
        MIDletBridge.getMIDletAccess(m).getDisplayAccess().keyReleased(key);
        onUi(m, () -> { });
    }

    /** Puts the hero at x, y with the camera on him, as if he had walked there. */
    static void moveHero(BookashaTemple_N60 m, int x, int y) {
        onUi(m, () -> {
            // The camera is put 44 px left of and 132 px above the hero, clamped to 44..1364 and
            // 0..220. For x 1400, y 253 it gives X 1356, Y 121.
            m.X = Math.max(44, Math.min(1364, x - 44));
            m.Y = Math.max(0, Math.min(220, y - 132));
            m.hx = x;
            m.hy = y;
        });
    }

    /** Waits for a level to start: the game canvas shows the hero standing on its ground. */
    static void landed(BookashaTemple_N60 m) {
        // 13 × 22 − 33 = 253 is the ground height. == on move holds only while the game sets it
        // from string literals, which are interned.
        waitFor(() -> m.state == 10 && m.gameCanvas.isShown() && m.move == "StandF" && m.hy == 13 * 22 - 33);
    }

    /** Moves the menu's selection to item and presses FIRE on it. */
    static void choose(BookashaTemple_N60 m, int item) {
        // Steps one item at a time, so no wrap is ever used.
        while (m.no < item) {
            press(m, DOWN);
        }
        while (m.no > item) {
            press(m, UP);
        }
        press(m, FIRE);
    }

    /** From the game, the in-game menu's Main Menu item. */
    static void leaveGame(BookashaTemple_N60 m) {
        press(m, SOFT_LEFT);
        // Item 3 of the in-game menu is Main Menu.
        choose(m, 3);
        waitFor(() -> m.state == 2 && m.intro.isShown());
    }

    /** From the main menu, enters a code in the Cheat2play form. */
    static void cheat(BookashaTemple_N60 m, String code) {
        choose(m, 3);
        waitFor(() -> m.display.getCurrent() == m.cheatForm);
        m.name.setString(code);
        command(m, m.cheatForm, "cmOK");
    }

    /** Ends the game as health at 0 does, then FIRE on the fall and on the score screen. */
    static void gameOver(BookashaTemple_N60 m) {
        // Set on the event thread, so the game sees it between ticks.
        onUi(m, () -> m.health = 0);
        waitFor(() -> m.gameover == 1);
        press(m, FIRE);
        waitFor(() -> m.state == 11 && m.intro.isShown());
        press(m, FIRE);
        waitFor(() -> m.state == 14);
    }

    /** FIRE on Yes to saving the score, the name, OK, then Cancel on Submit Points back to the menu. */
    static void saveName(BookashaTemple_N60 m, String name) {
        press(m, FIRE);
        waitFor(() -> m.nameForm.isShown());
        m.name.setString(name);
        command(m, m.nameForm, "cmOK");
        waitFor(() -> m.subPts.isShown());
        command(m, m.subPts, "cmCancel");
        waitFor(() -> m.state == 2 && m.intro.isShown());
    }

    /** The text a form shows. */
    static String text(Form form) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            Item item = form.get(i);
            text.append(item instanceof StringItem ? ((StringItem) item).getText() : item.getLabel());
        }
        return text.toString();
    }

    /** From the main menu, a level's code starts that level. */
    static void cheatToLevel(BookashaTemple_N60 m, String code, int level) {
        cheat(m, code);
        landed(m);
        Assert.assertEquals(level, m.level);
    }

    /** Walks the hero onto each diamond of the level in turn. */
    static void takeDiamonds(BookashaTemple_N60 m) {
        // A copy, since the table can change as diamonds are taken.
        for (Object o : m.objt.values().toArray()) {
            Objects d = (Objects) o;
            if (d.id.equals("d")) {
                int left = m.noD;
                // 11 is half a 22-px tile, so the hero stands over the diamond.
                moveHero(m, d.x + 11, d.y - 6);
                // One diamond at a time: waits for the count to drop before the next.
                waitFor(() -> m.noD < left);
            }
        }
    }

    /**
     * The key codes the emulator's device sends for these keys.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    static void waitFor(BooleanSupplier condition) {
        // 20 s, then the test fails instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause(20);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses the form's command as the soft key under it would; returns once the screen it shows is up. */
    static void command(BookashaTemple_N60 m, Displayable form, String name) {
        try {
            // The form keeps its commands in fields named after them; reflection fetches one, and
            // it is sent to the form as the soft key would send it.
            Field f = form.getClass().getDeclaredField(name);
            f.setAccessible(true);
            MIDletBridge.getMIDletAccess(m).getDisplayAccess().commandAction((Command) f.get(form), form);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Returns once the command and what it shows have been handled.
        onUi(m, () -> { });
    }
}
