import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A Graphics that draws nothing and keeps what a paint wrote: each string at its y, and the images. */
class Screen extends Graphics {

    /**
     * Keyed by text: a string drawn twice keeps its first place in the order but only its last y.
     */
    final Map<String, Integer> at = new LinkedHashMap<>();
    final List<Image> images = new ArrayList<>();

    /** Paints the MIDlet's menu and page canvas once on the event thread. */
    static Screen of(BookashaTemple_N60 m) {
        Screen s = new Screen();
        // Painted on the event thread, so the paint cannot interleave with a key press changing
        // the page.
        Phone.onUi(m, () -> m.intro.paint(s));
        return s;
    }

    public void drawString(String text, int x, int y, int anchor) {
        at.put(text, y);
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        images.add(img);
    }

    public void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        images.add(img);
    }

    public void setColor(int red, int green, int blue) {
    }

    public void setFont(Font font) {
    }

    public void setClip(int x, int y, int width, int height) {
    }

    public void fillRect(int x, int y, int width, int height) {
    }

    public void drawRect(int x, int y, int width, int height) {
    }
}
