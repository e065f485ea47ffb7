/*
 * Runs a side-scrolling platform game as a MIDlet on full-screen canvases, together with its
 * menus, a local top-five score table and online score upload and download. A Timer fires
 * FieldMover every 100 ms, and the state code decides whose scroll method runs: Intro for loading,
 * menus and text pages, GameCanvas during play, and the SubmitPoints or ShowScore forms while they
 * wait to reach the network. GameCanvas.paint is the game loop: each frame it advances the hero
 * with Act, moves the camera, resolves contacts with platforms, enemies and objects, and then
 * draws tiles, enemies, pickups, the stick and the hero over a parallax background. Levels come
 * from text resources that readData parses into three Hashtables of platforms, objects and
 * enemies, which are cleared and refilled on each level change. Every screen shares state through
 * fields of the MIDlet, chiefly state, fire, no, level and the hero fields, so the nested classes
 * only make sense read together with it.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Holds all game state in its own fields; each nested canvas or form keeps a reference named outer
 * and reads and writes those fields directly. The byte codes in state, fire, no, tip and talking
 * are therefore the contract between the screens, and changing one code's meaning means checking
 * every class that tests it.
 */
public class BookashaTemple_N60 extends MIDlet {

    /**
     * Latest text typed into either form; Entercheat compares it against the codes and Entername
     * stores it as a player name, so both forms overwrite it.
     */
    String name1;
    /**
     * names and scr are parallel arrays of six entries. Entries 0 to 4 are the saved top five, and
     * entry 5 receives the finishing player's score before Sorting, so after sorting the lowest of
     * the six drops to slot 5 and is not shown or saved as a ranked entry.
     */
    String[] names = {"Allen", "Weaver", "Sachs", "Rickman ", "Enrico", "Fern"};
    int[] scr = {0, 0, 0, 0, 0, 0};
    /**
     * Shared text field: each Entercheat or Entername constructor replaces it with its own field,
     * so it always belongs to whichever form was built last. Intro rebuilds the form it is about
     * to show for this reason.
     */
    public TextField name;

    Intro intro;
    GameCanvas gameCanvas;
    SubmitPoints subPts;
    ShowScore shwScr;
    Display display;
    /**
     * These start values are replaced in startApp, which builds a fresh task and timer on every
     * start.
     */
    FieldMover mover = new FieldMover(this);
    Timer timer = new Timer();
    Random ran;
    int rtmp, rCount;
    /**
     * Both forms are built during field initialisation, before the constructor body runs;
     * Entername is built second, so name points at its field until another form is made.
     */
    public Entercheat cheatForm = new Entercheat(this);
    public Entername nameForm = new Entername(this);

    /**
     * Intro is built before GameCanvas, but only GameCanvas sets w and h, which Intro's painting
     * also uses; Intro is not painted until startApp shows it, by which time both exist.
     */
    public BookashaTemple_N60() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
    }

    /**
     * Ends the current game: gameend 1 makes the main menu offer "Play again", and state 11 makes
     * Intro paint the final score screen. It is called when the level counter passes 8 and when
     * FIRE is pressed after game over.
     */
    public void End() {
        gameend = 1;
        state = 11;
        display.setCurrent(intro);
    }

    /**
     * Also runs again when the MIDlet resumes after pauseApp, so every value the game needs at
     * start-up is reset here rather than only in the constructor.
     */
    public void startApp() {
        ran = new Random();
        // State 0 is the loading screen; Intro.paint loads one batch of images per frame while
        // count grows from 0 to 21.
        state = 0;
         count = 0;
fire=0;
sound=0;
no=1;
prc=11;
cheat=0;
// answer 3 means neither choice of the final dialogue is taken; UP sets 1 and DOWN sets 2 while
// that dialogue is open.
answer=3;

// The saved text is parsed by restartGame into names, scr and openlevel; a text that does not
// parse leaves those fields as they were.
store = SaveGame.getGameData();
restartGame(store);
// Only levels 1 to 8 exist. A failed parse leaves openlevel at 0, and the single digit after '='
// could be 9, so any value outside 1 to 8 falls back to 1.
if (openlevel <= 0 || openlevel >= 9) {
openlevel = 1; 
} 

// Drives the screen updates every 100 ms
mover = new FieldMover(this);
// A cancelled java.util.Timer cannot schedule again, and pauseApp cancels it, so each start needs
// a new Timer and a new TimerTask.
timer = new Timer();
  // No initial delay and a 100 ms period; every animation step and speed in the game counts in
  // these ticks.
  timer.schedule(mover, 0, 100);

 	display.setCurrent(intro);
	
	}

    /**
     * GameCanvas.scroll pauses the game when the canvas is hidden only while this equals 2; Intro
     * state 10 and Entername set it to 0.
     */
    public int gamePaint;
    /**
     * While true, GameCanvas paints only the PAUSED banner and skips Act, and the movement keys
     * are ignored; the right soft key flips it.
     */
    public boolean checkPause;
    /**
     * Records whether the player asked to submit online; Entername reads it after saving to choose
     * between the SubmitPoints form and the main menu.
     */
    public boolean yes;
    /**
     * The serialised save string, in the format written by Entername and read back by restartGame.
     */
    String store;

    /**
     * Loads the images in five batches, one per call, because Intro.paint calls it once per frame
     * in state 0. count is both the batch selector and the progress value drawn as a bar count*5
     * pixels wide.
     */
    public void LoadIMG() {

        // count follows 0, 4, 6, 10, 15, 21. A batch that throws still advances count, so loading
        // always finishes, but the images of the failed batch stay null and later drawImage calls
        // on them will throw.
        switch (count) {
            case 0:
                try {
                    loading = Image.createImage("/loading.gif");
                    Introi = Image.createImage("/intro.jpg");
                    Menui = Image.createImage("/menu.jpg");
                    triu = Image.createImage("/arrowu.png");
                    trid = Image.createImage("/arrowd.png");
                    tril = Image.createImage("/arrowr.png");
                    trir = Image.createImage("/arrowl.png");
                    bar = Image.createImage("/bar.gif");
                    Gover = Image.createImage("/GO.gif");
                    joystick = Image.createImage("/joystick.png");
                } catch (Exception E) {
                    E.printStackTrace();
                    System.out.println("Unable to create Common image");
                }
                count = 4;
                break;
            case 4:
                try {

                    rj1 = Image.createImage("/rayajump1.gif");
                    rj2 = Image.createImage("/rayajump2.gif");
                    rc1 = Image.createImage("/climb1.gif");
                    rc2 = Image.createImage("/climb2.gif");
                    rs1 = Image.createImage("/raya1.gif");
                    rs2 = Image.createImage("/raya2.gif");
                    rw1 = Image.createImage("/rayawhip1.gif");
                    rw2 = Image.createImage("/rayawhip2.gif");
                    rw3 = Image.createImage("/rayawhip3.gif");
                    rr1 = Image.createImage("/rayarun1.gif");
                    rr2 = Image.createImage("/rayarun2.gif");
                    rr3 = Image.createImage("/rayarun3.gif");
                    rt1 = Image.createImage("/rayathrow1.gif");
                    rt2 = Image.createImage("/rayathrow2.gif");
                    rd1 = Image.createImage("/rayadie.gif");
                } catch (Exception E) {
                    E.printStackTrace();
                    System.out.println("Unable to create Rayasingh image");
                }
                count = 6;
                break;
            case 6:
                try {

                    bird1 = Image.createImage("/bird1.gif");
                    bird2 = Image.createImage("/bird2.gif");
                    bird3 = Image.createImage("/bird3.gif");
                    grass = Image.createImage("/grass1.gif");
                    grass1 = Image.createImage("/grass2.gif");
                    grass3 = Image.createImage("/grass3.gif");
                    rock = Image.createImage("/rock.gif");
                    bg1 = Image.createImage("/bg1.gif");
                    bg2 = Image.createImage("/bg2.gif");
                    temple = Image.createImage("/temple.gif");
                    slopeU = Image.createImage("/grass4.gif");
                    slopeD = Image.createImage("/grass5.gif");
                    water = Image.createImage("/wat.gif");
                    water1 = Image.createImage("/wat1.gif");
                    bgtree = Image.createImage("/tree3a.gif");
                    ftree = Image.createImage("/tree6.gif");
                    fbush = Image.createImage("/tree2.gif");
                    Btree1 = Image.createImage("/tree5.gif");
                    Btree2 = Image.createImage("/tree5a.gif");
                    Tree = Image.createImage("/tree.gif");
                    Branch = Image.createImage("/tree1.gif");
                    SBranch = Image.createImage("/tree1a.gif");

                } catch (Exception E) {
                    E.printStackTrace();
                    System.out.println("Unable to create Platform image");
                }
                count = 10;
                break;
            case 10:
                try {

                    matka1 = Image.createImage("/matka1.gif");
                    matka2 = Image.createImage("/matka2.gif");
                    matka3 = Image.createImage("/matka3.gif");
                    matka4 = Image.createImage("/matka4.gif");
                    dimond1 = Image.createImage("/diamond1.gif");
                    dimond2 = Image.createImage("/diamond2.gif");
                    rel1 = Image.createImage("/relic1.gif");
                    rel2 = Image.createImage("/relic2.gif");
                    sticks = Image.createImage("/stick1.gif");
                    stick = Image.createImage("/stick.gif");
                    stick2 = Image.createImage("/stick2.gif");

                } catch (Exception E) {
                    E.printStackTrace();
                    System.out.println("Unable to create Object image");
                }
                count = 15;
                break;
            case 15:
                try {
                    cac1 = Image.createImage("/cactus1.gif");
                    cac2 = Image.createImage("/cactus2.gif");
                    sal1 = Image.createImage("/p1.gif");
                    sal2 = Image.createImage("/p2.gif");
                    sal3 = Image.createImage("/p3.gif");
                    kate1 = Image.createImage("/v1.gif");
                    kate2 = Image.createImage("/v1a.gif");
                    kate3 = Image.createImage("/v1b.gif");
                    kate4 = Image.createImage("/v1c.gif");
                    wolf1 = Image.createImage("/v2.gif");
                    wolf2 = Image.createImage("/v2a.gif");
                    wolf3 = Image.createImage("/v2b.gif");
                    kuta1 = Image.createImage("/v3.gif");
                    kuta2 = Image.createImage("/v3a.gif");
                    kuta3 = Image.createImage("/v3b.gif");
                    lion1 = Image.createImage("/v4.gif");
                    lion2 = Image.createImage("/v4a.gif");
                    lion3 = Image.createImage("/v4b.gif");
                    lion4 = Image.createImage("/v4c.gif");
                    lion5 = Image.createImage("/v4d.gif");
                    sap = Image.createImage("/p4.gif");
                    sap1 = Image.createImage("/p5.gif");
                    fire1 = Image.createImage("/fire1.gif");
                    fire2 = Image.createImage("/fire2.gif");
                    fire3 = Image.createImage("/fire3.gif");
                    fire4 = Image.createImage("/fire4.gif");
                    fire5 = Image.createImage("/fire5.gif");
                    fire6 = Image.createImage("/fire6.gif");
                    Fire1 = Image.createImage("/torch2.gif");
                    Fire2 = Image.createImage("/torch3.gif");
                    Fire3 = Image.createImage("/torch4.gif");
                    Fire4 = Image.createImage("/torch5.gif");
                } catch (Exception E) {
                    E.printStackTrace();
                    System.out.println("Unable to Enemy image");
                }
                // 21 is the first value above 20, which is the test Intro state 0 uses to leave
                // the loading screen.
                count = 21;
                break;
        }
    }

    /**
     * Cancelling the timer stops the 100 ms ticks, so no scroll or repaint is driven while paused;
     * startApp creates a new timer on resume.
     */
    public void pauseApp() {
        timer.cancel();
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Returns a value in y1..y2 inclusive and tries not to repeat the previous result kept in
     * rtmp. It needs y2 >= y1: when y2 - y1 is -1 the modulus below is by zero.
     */
    public int ranno(int y1, int y2) {
        int x = 0;
        y2 = y2 - y1;
        if (y2 == 0) {
            return y1 + y2;
        }
        // The remainder lies in -(span)..span, so its absolute value is a uniform-ish offset
        // 0..span, where span is y2 - y1.
        x = Math.abs(ran.nextInt() % (y2 + 1));
        // A repeat is pushed a third of the span away and folded back into range. Example with
        // y1=2, y2=8 and rtmp=5: x=5 becomes 7, which is >= 6, so it becomes 4 and the result is
        // 6.
        if (x == rtmp) {
            x = x + y2 / 3;
            if (x <= 0) {
                x = x + y2 / 2;
            } else if (x >= y2) {
                x = x - y2 / 2;
            }
        }
        rtmp = x;
        return y1 + Math.abs(x);
    }
       /**
        * Breaks st into display lines of about rcnt characters and appends to fnt, for each line,
        * the index in the original text where the next line starts; the last entry is the end of
        * the text. A '#' forces a break, otherwise the break is at the last space. The first pass
        * must need a break, because the short-text branch reads entry i-1.
        */
       public void wrapText(String st, Vector fnt, int rcnt) {
        String sa;
        sa = "";
        int i = 0, stflag = 0, lt = 1, pr = 0, prm = 0;
        System.out.println("tt" + st.length());
        while (stflag == 0) {
            // Only text longer than rcnt is split; the rest becomes the final line.
            if (st.length() > rcnt) {
                pr = rcnt;
                sa = st.substring(0, pr + 1);
                if (i != 0) {
                    prm = ((Integer) fnt.elementAt(i - 1)).intValue();
                }
                // First searches backwards from rcnt for a forced '#' break. If it reaches index 0
                // without one, lt drops to 0 and pr is reset so that the space search below runs
                // from the same end point.
                while (sa.charAt(pr) != '#' && lt != 0) {
                    pr--;
                    if (pr <= 0) {
                        pr = rcnt;
                        lt = 0;
                    }
                }
                // Without a '#', the line ends at the last space at or before rcnt. Example with
                // rcnt 25 and a space at index 20: the line is characters 0 to 20 and the next
                // line starts at index 21. With no space at all, the line is cut hard at rcnt.
                while (sa.charAt(pr) != ' ' && lt == 0) {
                    pr--;
                    if (pr <= 0) {
                        pr = rcnt;
                        break;
                    }
                }
                // The remainder starts just after the break character.
                st = st.substring(pr + 1, st.length());
                // The stored offsets are absolute. After a '#', pr+2 skips both the '#' and the
                // space the texts place after it, which trim also removes from the remainder.
                // After a space, pr+1 skips only that space. Later lines add the previous line's
                // offset prm.
                if (i == 0) {
                    if (lt != 0) {
                        fnt.addElement(new Integer(pr + 2));
                    } else {
                        fnt.addElement(new Integer(pr + 1));
                    }
                    System.out.println(i + " " + pr + " " + ((Integer) fnt.elementAt(i)).intValue());
                } else {
                    if (lt != 0) {
                        fnt.addElement(new Integer(prm + pr + 2));
                    } else {
                        fnt.addElement(new Integer(prm + pr + 1));
                    }
                    System.out.println(i + " " + prm + " " + pr + " " + ((Integer) fnt.elementAt(i)).intValue());
                }
            } else {
                // The closing entry is prm plus the remaining length less the one trailing space
                // added below, which is the length of the whole text.
                prm = ((Integer) fnt.elementAt(i - 1)).intValue();
                if (lt != 0) {
                    fnt.addElement(new Integer(prm + st.length() - 1));
                } else {
                    fnt.addElement(new Integer(prm + st.length() - 1));
                }
                System.out.println("In" + i + " " + prm + " " + pr + " " + ((Integer) fnt.elementAt(i)).intValue() + " " + st.length() + " " + prm);
                stflag = 1;
                System.out.println("In");
                fnt.trimToSize();
            }
            // Dropping leading spaces keeps each remainder aligned with the offset just stored;
            // the single appended space lets the space search find a break at the very end.
            st = st.trim().concat(" ");
            i++;
            lt = 1;
        }
    }
         /**
          * Parses the save format
          * name@score/name*score~name^score(name)score!name#score%name&score=L into the six names,
          * six scores and the unlocked level. Each field lies between two fixed separator
          * characters, found with indexOf, so a separator inside a name would misplace every later
          * field.
          */
         void restartGame(String s1) {

    try {
   
    // indexOf returns the first occurrence, so every separator must appear exactly once and in
    // this order; Entername replaces them in names for that reason.
    names[0]= s1.substring(0,s1.indexOf('@'));
    scr[0]=Integer.parseInt(s1.substring(s1.indexOf('@')+1,s1.indexOf('/')));
    names[1]= s1.substring(s1.indexOf('/')+1,s1.indexOf('*'));
    scr[1] =Integer.parseInt(s1.substring(s1.indexOf('*')+1,s1.indexOf('~')));
    names[2]= s1.substring(s1.indexOf('~')+1,s1.indexOf('^'));
    scr[2]=Integer.parseInt(s1.substring(s1.indexOf('^')+1,s1.indexOf('(')));
    names[3]= s1.substring(s1.indexOf('(')+1,s1.indexOf(')'));
    scr[3]=Integer.parseInt(s1.substring(s1.indexOf(')')+1,s1.indexOf('!')));
    names[4]= s1.substring(s1.indexOf('!')+1,s1.indexOf('#'));
    scr[4]=Integer.parseInt(s1.substring(s1.indexOf('#')+1,s1.indexOf('%')));
    names[5]= s1.substring(s1.indexOf('%')+1,s1.indexOf('&'));
    scr[5]=Integer.parseInt(s1.substring(s1.indexOf('&')+1,s1.indexOf('=')));
    // Only one character after '=' is read, so openlevel can hold 0 to 9 and anything written
    // after it is ignored.
    openlevel=Integer.parseInt(s1.substring(s1.indexOf('=')+1,s1.indexOf('=')+2));
   
    } catch (Exception R) {
    
    // A missing separator or a non-numeric score throws; fields assigned before the failure keep
    // their new values and the rest keep their old ones.
    System.out.println("Here is an exception in reading Game settings  " + R);
    }

    }

    /**
     * Bubble sort of scr in descending order that moves names with the same swaps, so each name
     * stays with its score. It stops early after a pass with no swaps.
     */
    public void Sorting() {
        for (int y =0; y < scr.length; y++) {
            int swaps = 0;
            for (int x =0; x < scr.length - y - 1; x++) {
                // Strict less-than keeps equal scores in their current order, so a new score in
                // slot 5 equal to an existing one ranks below it.
                if (scr[x] < scr[x + 1]) {
                    int temp = scr[x];
                    String tempName = names[x];
                    scr[x] = scr[x + 1];
                    names[x] = names[x + 1];
                    scr[x + 1] = temp;
                    names[x + 1] = tempName;
                    swaps++;
                }
            }
            if (swaps == 0) {
                break;
            }
        }
    }
 
 //****************************************Definetaions for allplaforms****************************************//
    Hashtable plat = new Hashtable();
    /**
     * Key counter for plat. As a byte it wraps from 127 to -128, and it is not reset when the
     * tables are cleared, so keys stay distinct only for 256 additions; a later addition with a
     * repeated key replaces the entry stored under it.
     */
    byte platID = 0;
     
    Image bgtree;
    Image bgbush;
    Image bird1;
    Image bird2;
    Image bird3;
    Image grass;
    Image grass1;
    Image grass3;
    Image rock;
    Image water;
    Image water1;
    Image slopeU;
    Image slopeD;
    Image bg1;
    Image bg2;
    Image temple;
    Image Tree;
    Image Branch;
    Image SBranch;
    Image ftree;
    Image Btree1;
    Image Btree2;
    Image fbush;
    Image Fire1;
    Image Fire2;
    Image Fire3;
    Image Fire4;
    Image rel1;
    Image rel2;

    /**
     * Stores a new Platform under the next numeric string key. Drawing and collision both walk the
     * Hashtable, so the order of the keys has no meaning.
     */
    public void addPlatform(String id, int row, int col) {
        plat.put("" + platID, new Platform(id, row, col));
        platID++;
    }
    //****************************************Definetaions for allobjects****************************************//
    Hashtable objt = new Hashtable();
    /**
     * Same byte wrap-around rule as platID for the objects table.
     */
    byte objID = 0;
    Image dimond1;
    Image dimond2;
    Image matka1;
    Image matka2;
    Image matka3;
    Image matka4;
    Image sticks;
    Image stick;
    Image stick2;

    /**
     * Used both by readData and at run time, when a cactus dies, a boss drops a relic or a hidden
     * item is touched.
     */
    public void addObjects(String id, int row, int col) {
        objt.put("" + objID, new Objects(id, row, col));
        objID++;
    }
//****************************************Declaration for all enemies****************************************//
    Hashtable enm = new Hashtable();
    /**
     * An int counter, so enemy keys stay unique far longer than the byte counters of the other two
     * tables.
     */
    int enmID = 0;
    Image sal1;
    Image sal2;
    Image sal3;
    Image cac1;
    Image cac2;
    Image sap;
    Image sap1;
    Image kate1;
    Image kate2;
    Image kate3;
    Image kate4;
    Image kuta1;
    Image kuta2;
    Image kuta3;
    Image wolf1;
    Image wolf2;
    Image wolf3;
    Image lion1;
    Image lion2;
    Image lion3;
    Image lion4;
    Image lion5;
    Image fire1;
    Image fire2;
    Image fire3;
    Image fire4;
    Image fire5;
    Image fire6;

    /**
     * Besides the level file, Act adds bosses and drawEnemy adds projectiles through here while
     * the game runs.
     */
    public void addEnemy(String id, int row, int col) {
        enm.put("" + enmID, new Enemy(id, row, col));
        enmID++;
    }

    /**
     * Builds a level from a text resource, one byte per tile. '~' ends a row, and every other
     * byte, recognised or not, moves one column right, so padding characters keep later tiles
     * aligned. Tile (row, col) is drawn at pixel col*22, row*22.
     */
    public void readData(String fileName) {
        byte no = 0;
        byte b[] = new byte[1];
        String str = "";

        try {
            // Class.getResourceAsStream returns null for a missing resource; the read then throws,
            // the catch prints, and the level stays empty.
            InputStream is = this.getClass().getResourceAsStream(fileName);
            byte row = 0;
            byte col = 0;
            // row and col are bytes, so a level wider or taller than 127 tiles would wrap to
            // negative positions.
            while (is.read(b) != -1) {
                str = new String(b);
                // The line break resets the column; the printing only echoes the map to the
                // console.
                if (str.equals("~")) {
                    row++;
                    col = 0;
                    System.out.println();
                    continue;
                }
                // The local byte no hides the MIDlet's field no, which is the menu cursor, so
                // parsing a level never touches the menu selection.
                no = getNumber(str);
                System.out.print(str);
                
             // getNumber maps 'A' to 'Z' to 1..26 and '0' to '9' to 53..62, so every uppercase
             // letter and every digit becomes a platform; the 63 in the test is never produced.
             if((no>=1 && no<=26)||(no>=53 && no<=63)){
                    addPlatform(str, row, col);
                } else if (str.equals("d")) {
                    addObjects("d", row, col);
                    // noD counts the diamonds placed; the level can only be left once pickups
                    // bring it back to 0.
                    noD++;
                } else if (str.equals("m")) {
                    addObjects("m", row, col);
                } else if (str.equals("s")) {
                    addObjects("s", row, col);
                } else if (str.equals("i")) {
                    addObjects("i", row, col);
                } else if (str.equals("g")) {
                    addObjects("g", row, col);
                } else if (str.equals("q")) {
                    addEnemy("q", row, col);
                } else if (str.equals("c")) {
                    addEnemy("c", row, col);
                }  else if (str.equals("v")) {
                    addEnemy("v", row, col);
                } else if (str.equals("f")) {
                    addEnemy("f", row, col);
                } else if (str.equals("k")) {
                    addEnemy("k", row, col);
                } else if (str.equals("a")) {
                    addEnemy( "a", row, col);
                } else if (str.equals("l")) {
                    addEnemy( "l", row, col);
                } else if (str.equals("r")) {
                    addEnemy( "r", row, col);
                }
                // The column advances for every byte except the row separator, including bytes
                // that add nothing.
                col++;
            }
            is.close();
            is = null;
            System.gc();
        } catch (Exception e) {
            // The exception is swallowed, so a broken level loads whatever was read before the
            // failure.
            System.out.println(" file reading problem " + e);
        }
    }

    /**
     * Returns the position of the first character of s in the lookup string. Examples: 'C' gives 3
     * and '5' gives 58. A character not in the table, and an empty string, both give 0.
     */
    public byte getNumber(String s) {
        try {
            int r = 0;
            // Position 0 is '*', so '*' and unknown characters cannot be told apart and neither is
            // classed as a platform.
            String postc = "*ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            char c = s.charAt(0);
            for (byte a = 0; a < postc.length(); a++) {
                if (c == postc.charAt(a)) {
                    r = a;
                    break;
                }
            }
            // The string has 63 characters, so every index fits in a byte.
            return (byte) r;
        } catch (Exception e) {
            System.out.println("number" + e);
            return 0;
        }
    }
    /**
     * w and h are the screen size read by GameCanvas. x and y position the main menu, with y
     * scrolled by fs as the cursor moves. start, endp, init, x1, y1, chr and lpp are text layout
     * values from inittext, tdif is the current text scroll in lines, and blink is the tick
     * counter used for cursor flashing.
     */
    int w, h, introcnt, x, y, start, endp, x1, y1, k, chr, lpp, init, im, tdif, blink;
    byte sound = 0;
    /**
     * state selects the screen: 0 loading, 1 intro, 2 main menu, 3 to 7 text or score pages, 8
     * exit, 9 in-game menu, 10 play, 11 end screen, 12 level select, 13 level loading, 14 submit
     * prompt, 15 submit form, 16 online scores, 25 more games. no is the 1-based cursor of
     * whichever list is showing. nkpr keeps the code Menu.drawtext returns.
     */
    byte state, count, phase, game, no, xy, gameend, fs, gmov, prc, nkpr;
    boolean kpr, dpt;
    /**
     * Indexed by state - 3 in movetext type 1.
     */
    int len[] = {1, 1, 1, 1,1,1};
    int pg[] = {1, 1, 1, 1};
     /**
      * Number of main-menu rows that fit in the 104-pixel clip of Intro state 2; moving the cursor
      * past it scrolls the list by fs.
      */
     int MAXMN = 7;
     /**
      * Index 0 is the Game2play page, 1 How2play, 2 Hall of Fame, 3 About, 4 to 7 the boss
      * speeches of levels 2, 4, 6 and 8, 8 to 11 the speeches of the same levels shown at the
      * talking tree, and 12 the opening speech of level 1. '#' marks a forced line break for
      * wrapText and is turned into a space by inittext.
      */
     public String texts[] = {
        "The jewels & relics from the sacred shrine of Bookasha have been stolen. Raya Singh, you are our only hope! Fight the evil monsters and bring back the stolen relics of strength, speed and fire. Return the relics by nightfall Raya Singh, or else all civilization would be destroyed!",
        "Press LEFT for moving left.#" +
        " Press RIGHT for moving right.#" +
        " Press 1 to jump to the left.#" +
        " Press 3 to jump to the right.#" +
        " Press UP to jump or climb up.#" +
        " Press DOWN to climb down.#" +
        " Press 5 to attack. Your energy level is displayed by a" +
        " green bar in the main status bar.#" +
        " Tip: Collect 3 vials of hidden magic potion for unlimited sticks.",
        "List of top 10 players and their score. Downloading data may take some time. This functionality is available only with compatible handsets & operator networks.",
        "Copyright \u00A9 Pixelgrove Ltd.#" +
        "" +
        " For any enquiries,send an email to#" +
        " games@pixelgrove.example Visit us at#" +
        " www.pixelgrove.example",
        "While I posses Bookasha\u2019s Relic of Speed, I am swifter than you. Give up! Don\u2019t make me hurt you!",
        "So, you are the infamous Raya Singh my brother feared. You may have slayed him, but I will squash you like a fly. I have the Relic of Strength to energize my spirit!! ",
        "HA! HA! HA! Your luck ends here, Raya Singh. You will never defeat me, for I posses the Relic of Fire. Admit defeat! you are no match for my power!",
        "A little speed, a little strength and a little fire. I am invincible Raya Singh. You will never guess the secret to take me down! You will never guess it.. never..",
        "Well done, Raya Singh. The Speed Relic\u2019s power you now possess, use it wisely.. do not digress",
        "Raya Singh, we know you are able, to bring the 3rd Relic back to its stable. Speed & strength give you a thrust. Bring the relics home by nightfall, that is a must!",
        "News comes - the war is far from done. Pieces of Relics taken by the Xaha leader, Where joined together to form one hotter, stronger & speedier.",
        "The 3 Relics in your hands, you may return. Or walk the wrong path, and keep them on. Make your choice and let us now, will you return them, or be our new foe?",
        "Raya Singh, thank god you\u2019re here! Monsters from the Xaha tribe - all of 3, Made way with Bookasha\u2019s relics in front of me. The Relics must be returned by nightfall."
        };
    
    //****************************Declaration of Menu****************************//
    public String[] menu = {"Start2play", "LoadGame", "Cheat2play", "Game2play","How2play", "Sound (on)", "Top Score","Hall of Fame", "More Games", "About","Exit"};
    /**
     * Labels of the level-select screen; entries 1..openlevel are shown. The menu array above is
     * addressed 1-based through no, and Intro.scroll rewrites its entries 0 and 5 on every tick.
     */
    public String[] lev = {"Level 1", "Level 2", "Level 3", "Level 4","Level 5", "Level 6", "Level 7","Level 8"};
    /**
     * Listed alongside the other menus but not read by the code here.
     */
    public String[] submenu = {"Practice Mode","Play Mode","Load Game","Main Menu"};
    /**
     * In-game menu of state 9: Continue resumes, New Game restarts at level 1, Main Menu leaves
     * the game resumable.
     */
    public String[] Exmenu = {"Continue2play","New Game","Main Menu"};
	/**
	 * Each Vector receives from wrapText the line-start offsets of one entry of texts, matched by
	 * the calls in inittext, and is then handed to Menu.drawtext together with that text.
	 */
	public Vector Game2play =new Vector();
	public Vector How2play =new Vector();
	public Vector about =new Vector();
	public Vector HallOfFame =new Vector();
	public Vector Tboss1 =new Vector();
	public Vector Tboss2 =new Vector();
	public Vector Tboss3 =new Vector();
	public Vector Tboss4 =new Vector();
	public Vector Ttree1 =new Vector();
	public Vector Ttree2 =new Vector();
	public Vector Ttree3 =new Vector();
	public Vector Ttree4 =new Vector();
	public Vector Tstart =new Vector();	
//******************For High Score*************************
    static final String DBNAME = "OOO";
    public boolean highscorecheck = true, highscoretext = false;
    public int score;
    /**
     * Current level 1 to 8; reaching 9 means all levels are cleared and the game ends.
     */
    public int level;
    public int life;
  
    /**
     * rantem keeps the last result of unsran so it can avoid repeating it.
     */
    int diff, imno, rantem, cloind, iran, post[] = new int[4], cntr[] = new int[5];
    /**
     * 0 while playing; from 1 it counts painted frames of the between-level screen, and the next
     * level file is read on frame 3.
     */
    int levelch = 0;
    /**
     * X and Y are the camera's top-left in world pixels, Rx and Ry the hero's offset inside the
     * view, gt a tick counter cycling 0 to 100, trow and tcol the map size in tiles, and gameover
     * 1 once the death animation has ended.
     */
    int X, Y, Rx, Ry, gt, trow, tcol, gameover;
    Image bar;
    /**
     * openlevel is the highest level unlocked for the load menu, 1 to 8. answer keeps the Agree
     * (1) or Disagree (2) choice of the final dialogue, and 3 when none is chosen.
     */
    int openlevel, answer;
//**********************Hero*********************************************************
    Hull hero;
    /**
     * hx and hy are the hero's world position at the top-centre of the sprite, since it is drawn
     * with anchor 17. hmfr is the animation frame of the current move. health runs 0 to 80 and
     * doubles as the width in pixels of the green bar.
     */
    int hx, hy, hmfr, health;
    /**
     * Compared with == everywhere; this works because every value assigned to move is a string
     * literal, and equal literals are the same interned object. A string built at run time would
     * never match.
     */
    String move = "stand";
    /**
     * Sprites of the hero facing right; backward frames are the same images flipped when drawn.
     */
    Image rt1, rt2, rc1, rc2, rs1, rs2, rw1, rw2, rw3;
    Image rr1, rr2, rr3, rj1, rj2, rd1 ;

    // Scrolls the view so it follows the hero
    public void getRelative() {
        // Rx slides 11 pixels per tick towards 44 when facing right and towards 132 when facing
        // left, so the view opens up ahead of the hero. Example: hx 300 and Rx 55 facing right
        // give Rx 44 and X 256, so the hero is drawn at screen x 44.
        if (move == "StandF" || move == "RunF") {
            Rx -= 11;
            if (Rx <= 44) {
                Rx = 44;
            }
        }
        if (move == "StandB" || move == "RunB") {
            Rx += 11;
            if (Rx >= 132) {
                Rx = 132;
            }
        }
        // The camera never shows world x below 44 nor starts beyond 1364.
        X = hx - Rx;
        if (X < 44) {
            X = 44;
        } else if (X > 1364) {
            X = 1364;
        }
        // During a jump Y is held, so the view does not bob with the arc. Otherwise Y keeps the
        // hero Ry (132) pixels below the top of the view, clamped to 0..220.
        if (move != "JumpF" && move != "JumpB" && move != "JumpVF" && move != "JumpVB") {
            Y = hy - Ry;
            if (Y < 0) {
                Y = 0;
            }
            if (Y > 220) {
                Y = 220;
            }
        }
        // hx - 11 + 6 is hx - 5, which centres the 10-pixel-wide hull on hx.
        hero.x = hx - 11 + 6;
        hero.y = hy;
    }

    // Advances the hero's animation and position by one frame
    public void Act() {
        // Checked first so that a hit taken anywhere turns into the death animation; hmfr restarts
        // so the death frames play from 0.
        if (health <= 0 && move != "Die") {
            move = "Die";
            hmfr = 0;
        }
        // Once every diamond is taken, the even levels get their boss at row 11 or 12, column 64
        // (pixel x 1408). adde makes this happen once per level, and initpara clears it.
        if (noD <= 0) {
            if (level == 2 && adde == 0) {
                addEnemy("f", 11, 64);
                adde = 1;
            }
            if (level == 4 && adde == 0) {
                addEnemy("k", 12, 64);
                adde = 1;
            }
            if (level == 6 && adde == 0) {
                addEnemy("a", 11, 64);
                adde = 1;
            }
            if (level == 8 && adde == 0) {
                addEnemy("l", 11, 64);
                adde = 1;
            }
        }
        // Counts down to 0 and is never allowed below it.
        if (--invi < 0) {
            invi = 0;
        }
        // gt wraps after 100, so 101 ticks make one cycle; flicker effects test it with %.
        if (++gt > 100) {
            gt = 0;
        }
        // After hmfr passes 6 the game is over; pinning hmfr at 7 leaves it past the last death
        // frame that drawHero draws, so the hero disappears.
        if (move == "Die") {
            if (++hmfr > 6) {
                gameover = 1;
                hmfr = 7;
            }
        } else if (move != "StandF" && move != "StandB") {
            // Climbing moves 5 pixels per tick and toggles between two frames; the shorter
            // 22-pixel hull fits the climbing pose.
            if (move == "ClimbU") {
                hy -= 5;
                if (++hmfr > 1) {
                    hmfr = 0;
                }
                hero.h = 22;
            } else if (move == "ClimbD") {
                hy += 5;
                if (++hmfr > 1) {
                    hmfr = 0;
                }
                hero.h = 22;
            } else if (move == "RunF") {
                if (level < 3) {
                    hx += 5;
                } else {
                    hx += 7;
                }
                if (++hmfr > 3) {
                    hmfr = 0;
                }
                hero.h = 35;
            } else if (move == "RunB") {
                if (level < 3) {
                    hx -= 5;
                } else {
                    hx -= 7;
                }
                if (++hmfr > 3) {
                    hmfr = 0;
                }
                hero.h = 35;
            } else if (move == "JumpVF") {
                if (++hmfr > 5) {
                    hmfr = 0;
                    move = "FallF";
                }
                if (hmfr < 3) {
                    hy -= 8;
                } else if (hmfr < 5) {
                    hy += 8;
                }
                hero.h = 30;
            } else if (move == "JumpVB") {
                if (++hmfr > 5) {
                    hmfr = 0;
                    move = "FallB";
                }
                if (hmfr < 3) {
                    hy -= 8;
                } else if (hmfr < 5) {
                    hy += 8;
                }
                hero.h = 30;
            } else if (move == "JumpF") {
                if (hmfr < 4) {
                    hx += 12;
                    hy -= 10;
                } else if (hmfr < 7) {
                    hx += 8;
                    hy += 10;
                }
                if (++hmfr > 6) {
                    hmfr = 0;
                    move = "FallF";
                }
                hero.h = 30;
            } else if (move == "JumpB") {
                if (hmfr < 4) {
                    hx -= 12;
                    hy -= 10;
                } else if (hmfr < 7) {
                    hx -= 8;
                    hy += 10;
                }
                if (++hmfr > 6) {
                    hmfr = 0;
                    move = "FallB";
                }
                hero.h = 30;
            } else if (move != "ThrowF" && move != "ThrowB" && move != "WhipF" && move != "WhipB") {
                if (move == "FallF" || move == "FallB") {
                    if (++hmfr > 1) {
                        hmfr = 0;
                    }
                    hy += 8;
                    hero.h = 35;
                }
            } else if (++hmfr > 3) {
                // Throws and whips hold for frames 1 to 3 and then return to standing with the
                // same facing.
                if (move == "ThrowF" || move == "WhipF") {
                    move = "StandF";
                    hmfr = 0;
                }
                if (move == "ThrowB" || move == "WhipB") {
                    move = "StandB";
                    hmfr = 0;
                }
            }
        } else {
            // Standing alternates between two idle frames.
            if (++hmfr > 1) {
                hmfr = 0;
            }
            hero.h = 35;
        }
        hero.x = hx - 11 + 6;
        hero.y = hy;
        // A thrown stick counts stickmfr 1 to 9, one step per tick, and is live for hits (sact 1)
        // while it flies.
        if (stickmfr >= 1 && stickmfr < 9) {
            stickmfr++;
            sact = 1;
        }
        // At 9 the stick returns only if sticks remain. With none left stickmfr stays 9, which
        // keeps FIRE off the throw path and on the whip path.
        if (stickmfr == 9 && noStick >= 1) {
            stickmfr = 0;
            sact = 0;
        }
        // Keeps the hero inside a box of the view: 10 to 220 pixels down and 10 to 160 across.
        // Because of this clamp the hero can reach exactly hx - X = 160, the value
        // GameCanvas.paint tests for the level exit.
        if (hy - Y < 10) {
            hy = 10 + Y;
        } else if (hy - Y > 220) {
            hy = 220 + Y;
        }
        if (hx - X < 10) {
            hx = 10 + X;
        } else if (hx - X > 160) {
            hx = 160 + X;
        }
    }

    /**
     * Anchor 17 is HCENTER | TOP. Every backward-facing frame is drawn with FLIP_HORIZONTAL, so
     * only right-facing images are stored.
     */
    public void drawHero(Graphics g) {
        DirectGraphics dg=DirectUtils.getDirectGraphics(g);
        // The death sprite rises by 15, 30 and 45 pixels and then drops to +70 over frames 0 to 6;
        // at frame 7 nothing is drawn.
        if (move == "Die") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rd1, hx - X, hy - Y - 15, 17);
                    break;
                case 1:
                    g.drawImage(rd1, hx - X, hy - Y - 30, 17);
                    break;
                case 2:
                    g.drawImage(rd1, hx - X, hy - Y - 45, 17);
                    break;
                case 3:
                    g.drawImage(rd1, hx - X, hy - Y - 25, 17);
                    break;
                case 4:
                    g.drawImage(rd1, hx - X, hy - Y + 10, 17);
                    break;
                case 5:
                    g.drawImage(rd1, hx - X, hy - Y + 35, 17);
                    break;
                case 6:
                    g.drawImage(rd1, hx - X, hy - Y + 70, 17);
                    break;
            }
        }
        // Only forward frames are stored; each B move reuses them flipped with DirectGraphics.
        if (move == "JumpVF") {
            g.drawImage(rj1, hx - X, hy - Y, 17);
        } else if (move == "JumpVB") {
            dg.drawImage(rj1, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
        } else if (move == "JumpF") {
            // Frames 0 to 3 are the rising pose and 4 to 6 the landing pose, the same split Act
            // uses for movement.
            switch (hmfr) {
                case 0:
                case 1:
                case 2:
                case 3:
                    g.drawImage(rj1, hx - X, hy - Y, 17);
                    break;
                case 4:
                case 5:
                case 6:
                    g.drawImage(rj2, hx - X, hy - Y, 17);
                    break;
            }
        } else if (move == "JumpB") {
            switch (hmfr) {
                case 0:
                case 1:
                case 2:
                case 3:
                    dg.drawImage(rj1, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 4:
                case 5:
                case 6:
                    dg.drawImage(rj2, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
            }
        } else if (move == "RunF") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rr1, hx - X, hy - Y, 17);
                    break;
                case 1:
                    g.drawImage(rr2, hx - X, hy - Y, 17);
                    break;
                case 2:
                    g.drawImage(rr3, hx - X, hy - Y, 17);
                    break;
                case 3:
                    g.drawImage(rr2, hx - X, hy - Y, 17);
                    break;
            }
        } else if (move == "RunB") {
            switch (hmfr) {
                case 0:
                    dg.drawImage(rr1, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 1:
                    dg.drawImage(rr2, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 2:
                    dg.drawImage(rr3, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 3:
                    dg.drawImage(rr2, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
            }
        } else if (move == "StandF") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rs1, hx - X, hy - Y, 17);
                    break;
                case 1:
                    g.drawImage(rs2, hx - X, hy - Y, 17);
                    break;
            }
        } else if (move == "StandB") {
            switch (hmfr) {
                case 0:
                    dg.drawImage(rs1, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 1:
                    dg.drawImage(rs2, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
            }
        } else if (move == "ClimbU") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rc1, hx - X, hy - Y, 17);
                    break;
                case 1:
                    g.drawImage(rc2, hx - X, hy - Y, 17);
                    break;

            }

        } else if (move == "ClimbD") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rc1, hx - X, hy - Y, 17);
                    break;
                case 1:
                    g.drawImage(rc2, hx - X, hy - Y, 17);
                    break;
            }

        } else if (move == "ClimbU1") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rc1, hx - X, hy - Y, 17);
                    break;
                case 1:
                    g.drawImage(rc2, hx - X, hy - Y, 17);
                    break;
            }
        } else if (move == "ClimbD1") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rc1, hx - X, hy - Y, 17);
                    break;
                case 1:
                    g.drawImage(rc2, hx - X, hy - Y, 17);
                    break;
            }
        } else if (move == "ThrowF") {
            switch (hmfr) {

                case 0:
                    g.drawImage(rt1, hx - X, hy - Y, 17);
                    break;
                case 1:
                case 2:
                case 3:
                    g.drawImage(rt2, hx - X, hy - Y, 17);
                    break;
            }
        } else if (move == "ThrowB") {
            switch (hmfr) {

                case 0:
                    dg.drawImage(rt1, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 1:
                case 2:
                case 3:
                    dg.drawImage(rt2, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
            }
        } else if (move == "WhipF") {
            switch (hmfr) {
                case 0:
                    g.drawImage(rw1, hx - X + 10, hy - Y, 17);
                    break;
                case 1:
                    g.drawImage(rw2, hx - X + 10, hy - Y, 17);
                    break;
                case 2:
                    g.drawImage(rw3, hx - X +10, hy - Y, 17);
//***************Here the whip reaches its full length*********************************
                    Stick.w = 66;
                    sact = 1;
                    break;
                case 3:
                    g.drawImage(rw1,  hx - X+10, hy - Y, 17);
                    Stick.w = 66;
                    sact = 1;
                    break;
            }
        } else if (move == "WhipB") {
            switch (hmfr) {
                case 0:
                    dg.drawImage(rw1, hx - X - 10, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 1:
                    dg.drawImage(rw2, hx - X - 10, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 2:
//***************Here the whip reaches its full length*********************************
                    Stick.w = 66;
                    // The backward whip moves the widened hull 66 pixels to the left once, at
                    // frame 2, so it spans behind the hero. paint runs colliEnemy before
                    // drawStick, so the next frame's hit test sees this hull before drawStick
                    // resizes it.
                    Stick.x = Stick.x - 66;
                    sact = 1;
                    dg.drawImage(rw3, hx - X - 10, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
                case 3:
                    Stick.w = 66;
                    sact = 1;
                    dg.drawImage(rw1, hx - X - 10, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                    break;
            }
        } else if (move == "FallF") {
            g.drawImage(rj2, hx - X, hy - Y, 17);
        } else if (move == "FallB") {
            dg.drawImage(rj2, hx - X, hy - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
        }
    }

    /**
     * stickx and sticky are the stick's world position. stickdir is 1 for a throw to the right and
     * 2 for one to the left, set when FIRE starts the throw.
     */
    int stickmfr, stickx, sticky;
    byte stickdir = 1;
    /**
     * Hit box of the stick or whip, tested against enemies in colliEnemy; drawStick recentres it
     * every frame.
     */
    Hull Stick;

    /**
     * With sticks left, stickmfr 0 means the stick is in hand, and 2 to 8 are flight frames that
     * rotate it 90 degrees each frame along an arc. With none left, the whip stick2 is drawn in
     * hand. The hull is recentred on the drawn position so hits match what is seen.
     */
    public void drawStick(Graphics g) {
        DirectGraphics dg=DirectUtils.getDirectGraphics(g);
        // There is no case 1, so the first tick of a throw draws no stick.
        if (noStick > 0) {
switch (stickmfr) {
                case 0:

                // A stick in hand cannot hit.
                sact = 0;
                if (move == "RunF" || move == "RunB") {
                // The in-hand height follows the run or idle frame so the stick bobs with the
                // hero's hand.
                if (hmfr % 2 == 0) {
                    sticky = hy + 11;
                } else {
                    sticky = hy + 9;
                }
                } else {
                if (hmfr % 2 == 0) {
                    sticky = hy + 10;
                } else {
                    sticky = hy + 11;
                }
                }  

                // Facing is read from the move names; other moves, such as climbing, leave the
                // stick undrawn.
                if (move == "FallF" || move == "StandF" || move=="RunF" || move=="JumpF" ||move=="JumpVF") {
                    stickx=hx - 10;
                    g.drawImage(stick, stickx - X, sticky - Y, 17);
                }
                if (move == "FallB" || move == "StandB" || move=="RunB" || move=="JumpB" ||move=="JumpVB") {
                    stickx=hx + 10;
                    dg.drawImage(stick, stickx - X, sticky - Y, 17, DirectGraphics.FLIP_HORIZONTAL);
                }
                break;
                // Flight trace: frame 2 starts 22 pixels ahead and 8 above hy; frames 3 and 4
                // climb 8 more each; frames 5 to 8 fall 8 each, ending at hy + 8. Each frame from
                // 3 on moves 5 pixels further, 52 in all.
                case 2:

                sticky = hy -8;
                if(stickdir==1)
                stickx = hx + 22;
                else
                stickx = hx - 22;
                dg.drawImage(stick,stickx - X, sticky - Y, 17, DirectGraphics.ROTATE_90);
                    break;
                case 3:

                sticky -= 8;
                if(stickdir==1)
                stickx += 5;
                else
                stickx -= 5;
                dg.drawImage(stick,stickx - X, sticky - Y, 17, DirectGraphics.ROTATE_180);
                    break;
                case 4:

                sticky -= 8;
                if(stickdir==1)
                stickx += 5;
                else
                stickx -=5;
                dg.drawImage(stick,stickx - X, sticky - Y, 17, DirectGraphics.ROTATE_270);
                    break;
                case 5:

                sticky += 8;
                if(stickdir==1)
                stickx += 5;
                else
                stickx -= 5;
                dg.drawImage(stick,stickx - X, sticky - Y, 17,0);
                    break;
                case 6:

                sticky += 8;
                if(stickdir==1)
                stickx += 5;
                else
                stickx -= 5;
                dg.drawImage(stick,stickx - X, sticky - Y, 17, DirectGraphics.ROTATE_90);
                    break;
                case 7:

                sticky += 8;
                if(stickdir==1)
                stickx += 5;
                else
                stickx -= 5;
                dg.drawImage(stick,stickx - X, sticky - Y, 17, DirectGraphics.ROTATE_180);
                    break;
                case 8:

                sticky += 8;
                if(stickdir==1)
                stickx += 5;
                else
                stickx -= 5;
                dg.drawImage(stick,stickx - X, sticky - Y, 17, DirectGraphics.ROTATE_270);
                    break;

                }

            // A fixed 22 by 22 box centred on the stick, shrinking any 66-wide whip box left from
            // an earlier frame.
            Stick.x = stickx - 11;
            Stick.y = sticky - 11;
            Stick.w = 22;
            Stick.h = 22;
        } else if (noStick <= 0) {

                // Same hand height as the stick-in-hand case.
                if (move == "RunF" || move == "RunB") {
                if (hmfr % 2 == 0) {
                    sticky = hy + 11;
                } else {
                    sticky = hy + 9;
                }
                } else {
                if (hmfr % 2 == 0) {
                    sticky = hy + 10;
                } else {
                    sticky = hy + 11;
                }
                }
            if (move == "FallF" || move == "StandF" || move=="RunF" ||move=="JumpF") {
                   stickx=hx - 10;
                    g.drawImage(stick2, stickx -X, sticky-Y, 17);
            }
            if (move == "FallB" || move == "StandB" || move=="RunB" ||move=="JumpB") {
                   stickx=hx + 10;
                    dg.drawImage(stick2, stickx -X, sticky-Y, 17, DirectGraphics.FLIP_HORIZONTAL);
            }
            // The box is reset only on the first two frames, so the 66-pixel whip box set by
            // drawHero on frames 2 and 3 survives into the next collision pass.
            if (hmfr < 2) {
                Stick.x = stickx - 11;
                Stick.y = sticky - 11;
                Stick.w = 22;
                Stick.h = 22;
                sact = 0;
            }
        }
    }

    /**
     * Draws pickups within 200 pixels of the camera on either side; anchor 20 is TOP | LEFT.
     * Objects of id "i" have no drawing here, so they stay invisible until colliObj reveals them.
     */
    public void drawObjects(Graphics g) {
           DirectGraphics dg=DirectUtils.getDirectGraphics(g);
        Enumeration enm = objt.keys();
        String data;
        while (enm.hasMoreElements()) {
            data = ((String) (enm.nextElement()));
            Objects pt = (Objects) objt.get(data);

            if (pt != null) {
          
                  // The 200-pixel margin also keeps items partly off screen drawn while they
                  // scroll in.
                  if (pt.x - X > -200 && pt.x - X < 200) {
             
                      
            // Diamonds shimmer through four frames, the last being the second image turned 180
            // degrees.
            if (pt.id.equals("d")) {     
                  
                    switch (pt.mfr) {
                        case 0:
                            g.drawImage(dimond1, pt.col * 22 - X + 5, pt.row * 22 - Y, 20);
                        break;
                        case 1:
                            g.drawImage(dimond2, pt.col * 22 - X + 5, pt.row * 22 - Y, 20);
                        break;
                        case 2:
                            g.drawImage(dimond1, pt.col * 22 - X + 5, pt.row * 22 - Y, 20);
                        break;
                        case 3:
                            dg.drawImage(dimond2, pt.col * 22 - X + 5, pt.row * 22 - Y, 20, DirectGraphics.ROTATE_180);
                        break;
                    }
            }
            // The relic shows its second image one frame in three.
            if (pt.id.equals("g")) {     
                if(pt.mfr % 3==0)
                g.drawImage(rel2, pt.x - X, pt.y - Y, 20);
                    else
                g.drawImage(rel1, pt.x - X, pt.y - Y, 20); 
         
            }  
            // The base pot is always drawn, with one of three overlays on frames 6 to 8.
            if (pt.id.equals("m")) {     
                    
                    g.drawImage(matka1, pt.col*22 - X, pt.y - Y, 20); 
                    switch (pt.mfr) {                   
                        case 6:
                            g.drawImage(matka2, pt.col*22 - X, pt.y - Y, 20); 
                        break;
                        case 7:
                            g.drawImage(matka3, pt.col*22 - X, pt.y - Y, 20); 
                        break;
                        case 8:
                            g.drawImage(matka4, pt.col*22 - X, pt.y - Y, 20); 
                        break;
                    }
            }  
            // A bundle of sticks; colliObj adds 5 when it is touched.
            if (pt.id.equals("s")) {     
                    
                    g.drawImage(sticks, pt.x - X, pt.y - Y, 20); 

            } 

                  }
             
            }
        }

    }

    /**
     * Draws each platform within 200 pixels of the camera by its id. Letters choose an image; any
     * other id is read as a number of ground tiles. A letter not listed here throws in parseInt,
     * the catch swallows it, and nothing is drawn, although colliPlat still treats that tile as
     * ground.
     */
    public void drawPlat(Graphics g) {
        DirectGraphics dg=DirectUtils.getDirectGraphics(g);
        Enumeration enm = plat.keys();
        String data;
        while (enm.hasMoreElements()) {
            data = ((String) (enm.nextElement()));
            Platform pt = (Platform) plat.get(data);
            // Tiles are 22 pixels square, so column c is drawn at x c*22 - X.
            if (pt != null && pt.x - X > -200 && pt.x - X < 200) {
                try {
                    if (pt.id.equals("T")) {
                        g.drawImage(Tree, pt.col * 22 - X, pt.row * 22 - Y, 20);
                    } else if (pt.id.equals("F")) {
                        g.drawImage(ftree, pt.col * 22 - X, pt.row * 22 - Y - 4, 20);
                    } else if (pt.id.equals("C")) {
                        g.drawImage(Tree, pt.col * 22 - X, pt.row * 22 - Y, 20);
                    } else if (pt.id.equals("B")) {
                        g.drawImage(Branch, pt.col * 22 - X, pt.row * 22 - Y, 20);
                    } else if (pt.id.equals("O")) {
                        // A branch drawn 10 pixels low with four torches 15 pixels apart above it,
                        // animated by the platform's frame.
                        g.drawImage(Branch, pt.col * 22 - X, pt.row * 22 - Y + 10, 20);
                        for (int i = 0; i < 4; i++) {
                            switch (pt.mfr) {
                                case 0:
                                    g.drawImage(Fire1, pt.col * 22 - X + i * 15, pt.row * 22 - Y - 11, 20);
                                    break;
                                case 1:
                                    g.drawImage(Fire2, pt.col * 22 - X + i * 15, pt.row * 22 - Y - 11, 20);
                                    break;
                                case 2:
                                    g.drawImage(Fire3, pt.col * 22 - X + i * 15, pt.row * 22 - Y - 11, 20);
                                    break;
                                case 3:
                                    g.drawImage(Fire4, pt.col * 22 - X + i * 15, pt.row * 22 - Y - 11, 20);
                                    break;
                            }
                        }
                    } else if (pt.id.equals("A")) {
                        g.drawImage(Branch, pt.col * 22 - X, pt.y - Y, 20);
                    } else if (pt.id.equals("X")) {
                        // Water swaps image and one pixel of height whenever gt is a multiple of
                        // 4, a cheap ripple.
                        if (gt % 4 == 0)
                            g.drawImage(water, pt.col * 22 - X, pt.row * 22 - Y + 6, 20);
                        else
                            g.drawImage(water1, pt.col * 22 - X, pt.row * 22 - Y + 5, 20);
                        // X and Z tiles are water with a bank of grass3 on top; Z uses the
                        // mirrored bank.
                        g.drawImage(grass3, pt.x - X, pt.y - Y, 20);
                    } else if (pt.id.equals("Z")) {
                        if (gt % 4 == 0)
                            g.drawImage(water, pt.col * 22 - X, pt.row * 22 - Y + 6, 20);
                        else
                            g.drawImage(water1, pt.col * 22 - X, pt.row * 22 - Y + 5, 20);
                        dg.drawImage(grass3, pt.x - X, pt.y - Y, 20, DirectGraphics.FLIP_HORIZONTAL);
                    } else if (pt.id.equals("H")) {
                        g.drawImage(fbush, pt.x - X, pt.y - Y + 5, 20);
                    } else if (pt.id.equals("K")) {
                        // The talking tree: its second image is shown in clipped horizontal bands
                        // on some ticks so parts of it flicker. The clip is put back to the full
                        // screen after each band so later drawing is not cut.
                        g.drawImage(Btree1, pt.x - X, pt.y - Y, 20);
                        if (gt % 58 >= 1 && gt % 58 <= 5) {
                            g.setClip(pt.x - X, pt.y - Y + 66, 100, 50);
                            g.drawImage(Btree2, pt.x - X, pt.y - Y, 20);
                            g.setClip(0, 0, w, h);
                        }
                        if (gt % 10 > 5) {
                            g.setClip(pt.x - X, pt.y - Y + 96, 100, 50);
                            g.drawImage(Btree2, pt.x - X, pt.y - Y, 20);
                            g.setClip(0, 0, w, h);
                        }
                        // While the tree is talking the full overlay is left off, so only the
                        // flickering bands show.
                        if (talking != 1) {
                            g.drawImage(Btree2, pt.x - X, pt.y - Y, 20);
                        }
                    } else if (pt.id.equals("M")) {
                        // Moving platforms face their direction of travel, "l" or "r", and cycle
                        // three frames.
                        if (pt.mov.equals("l")) {
                            switch (pt.mfr) {
                                case 0:
                                    g.drawImage(bird1, pt.x - X, pt.y - Y, 20);
                                    break;
                                case 1:
                                    g.drawImage(bird2, pt.x - X, pt.y - Y, 20);
                                    break;
                                case 2:
                                    g.drawImage(bird3, pt.x - X, pt.y - Y, 20);
                                    break;
                            }
                        } else if (pt.mov.equals("r")) {
                            switch (pt.mfr) {
                                case 0:
                                    dg.drawImage(bird1, pt.x - X, pt.y - Y, 20, DirectGraphics.FLIP_HORIZONTAL);
                                    break;
                                case 1:
                                    dg.drawImage(bird2, pt.x - X, pt.y - Y, 20, DirectGraphics.FLIP_HORIZONTAL);
                                    break;
                                case 2:
                                    dg.drawImage(bird3, pt.x - X, pt.y - Y, 20, DirectGraphics.FLIP_HORIZONTAL);
                                    break;
                            }
                        }
                    } else if (pt.id.equals("R")) {
                        g.drawImage(SBranch, pt.col * 22 - X, pt.row * 22 - Y, 20);
                    } else if (pt.id.equals("W")) {
                        if (gt % 4 == 0)
                            g.drawImage(water, pt.col * 22 - X, pt.row * 22 - Y + 6, 20);
                        else
                            g.drawImage(water1, pt.col * 22 - X, pt.row * 22 - Y + 5, 20);
                    } else if (pt.id.equals("D")) {
                        // Slopes fill the two columns below them with earth down to row trow - 1.
                        g.drawImage(slopeD, pt.col * 22 - X, pt.row * 22 - Y, 20);
                        for (int i = 0; i < 2; i++) {
                            for (int j = 1; j < trow - pt.row; j++) {
                                g.drawImage(grass1, (pt.col + i) * 22 - X, (j + pt.row) * 22 - Y, 20);
                            }
                        }
                    } else if (pt.id.equals("S")) {
                        g.drawImage(slopeU, pt.col * 22 - X, pt.row * 22 - Y, 20);
                        for (int i = 0; i < 2; i++) {
                            for (int j = 1; j < trow - pt.row; j++) {
                                g.drawImage(grass1, (pt.col + i) * 22 - X, (j + pt.row) * 22 - Y, 20);
                            }
                        }
                    } else {
                        // numeric ids give the ground length in tiles
                        int n = Integer.parseInt(pt.id);
                        // A numeric id n draws n ground tiles starting at the platform's column,
                        // each filled below down to the map's last row. Example: id "3" at column
                        // 10 covers x 220 to 285.
                        for (int i = 0; i < n; i++) {
                            g.drawImage(grass, (pt.col + i) * 22 - X, pt.row * 22 - Y, 20);
                            for (int j = 1; j < trow - pt.row; j++) {
                                g.drawImage(grass1, (pt.col + i) * 22 - X, (j + pt.row) * 22 - Y, 20);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
 
    //**********************Enemy*********************************************************

    public void drawEnemy(Graphics g) {
        DirectGraphics dg=DirectUtils.getDirectGraphics(g);
        Enumeration enmm = enm.keys();

        while (enmm.hasMoreElements()) {
            String data = (String) (enmm.nextElement());
            Enemy  pt = (Enemy) enm.get(data);
            if (pt != null) {
           
            // Anchor 20 is TOP | LEFT throughout.
            if (pt.x - X > -200 && pt.x - X < 200) {
           
            // The "a" boss; "k", "f" and "l" follow the same pattern with their own frames.
            if (pt.id.equals("a")) {
                    // Coming within 160 screen pixels opens the boss speech; while tip is 1, paint
                    // skips Act and the enemy and object collisions.
                    if(pt.x - X<160 && tip==0&&level==6)
                    tip=1;
                // Death bounce: the offset mfr*11 is negated below frame 3, so the sprite rises 0,
                // 11 and 22 pixels and then drops 33 and 44.
                if (pt.mov == "DieF") {
                    int d;
                    d = pt.mfr * 11;
                    if (pt.mfr < 3)
                        d = -d;

                    g.drawImage(wolf1, pt.col * 22 - X, pt.row * 22 - Y + d, 20);

                    // At frame 5 the enemy leaves the table; on its own level the boss leaves a
                    // relic one column to the right.
                    if (pt.mfr == 5) {

                        if(level==6)
                        addObjects("g", pt.row,pt.col+1);

                        pt = null;
                        enm.remove(data);
                    }
                }
                else if(pt.mov=="HitF"){
               
                    // A hit enemy blinks by drawing only on even frames.
                    if (pt.mfr % 2 == 0) {
                        g.drawImage(wolf1, pt.col*22 - X, pt.row * 22 - Y , 20);
                    }
                }
                else if (pt.mov == "StandF") {
                     g.drawImage(wolf1, pt.col*22 - X, pt.row * 22 - Y +5 , 20);
                }
                else if (pt.mov == "Att") {
                    // The attack sprite changes after frame 0, and the breath moves 10 to 60
                    // pixels left of the enemy over frames 1 to 9.
                    if(pt.mfr==0)
                    g.drawImage(wolf2,pt.col*22 - X, pt.row * 22 - Y + 5, 20);
                    else
                     g.drawImage(wolf3,pt.col*22 - X, pt.row * 22 - Y + 5, 20);

                    g.setColor(255, 0, 0);

                    switch (pt.mfr) {
                        case 1:

                            g.drawImage(fire1, pt.x - X - 10, pt.y - Y + 23, 20);
                        break;
                        case 2:
                            g.drawImage(fire2, pt.x - X - 20, pt.y - Y + 23, 20);
                        break;
                        case 3:
                            g.drawImage(fire1, pt.x - X - 30, pt.y - Y + 23, 20);
                        break;
                        case 4:

                            g.drawImage(fire2, pt.x  - X- 40, pt.y - Y + 23, 20);   
                        break;
                        case 5:
                            g.drawImage(fire1, pt.x  -X- 60, pt.y - Y + 23, 20);
                            g.drawImage(fire2, pt.x  -X- 10, pt.y - Y + 23, 20);
                        break;
                     case 6:
                            g.drawImage(fire2, pt.x - X- 20, pt.y - Y + 23, 20);
                        break;
                        case 7:

                            g.drawImage(fire1, pt.x  - X- 30, pt.y - Y + 23, 20);
                        break;
                        case 8:
                            g.drawImage(fire2, pt.x - X- 40, pt.y  - Y+ 23, 20);
                        break;
                        case 9:

                            g.drawImage(fire1, pt.x  -X- 60, pt.y - Y + 23, 20);
                        break;
                    }

                }
      
            }
            else if (pt.id.equals("k")) {
                    if(pt.x - X<160 && tip==0&&level==4)
                    tip=1;
                if (pt.mov == "DieF") {
                    int d;
                    d = pt.mfr * 11;
                    if (pt.mfr < 3)
                        d = -d;

                    g.drawImage(kuta1, pt.col * 22 - X, pt.row * 22 - Y + d, 20);

                    if (pt.mfr == 5) {

                        if(level==4)
                        addObjects("g", pt.row,pt.col+1);

                        pt = null;
                        enm.remove(data);
                    }
                }
                else if(pt.mov=="HitF"){
               
                    if (pt.mfr % 2 == 0) {
                        g.drawImage(kuta1, pt.col*22 - X, pt.row * 22 - Y , 20);
                    }
                }
                else if (pt.mov == "StandF") {
                     g.drawImage(kuta1, pt.col*22 - X, pt.row * 22 - Y +0, 20);
                }
                else if (pt.mov == "Att") {
                    if(pt.mfr==0)
                    g.drawImage(kuta2,pt.col*22  - X, pt.row * 22 - Y +1, 20);
                    else if(pt.mfr<4)
                     g.drawImage(kuta3,pt.col*22 - X, pt.row * 22 - Y + 1, 20);
                    else
                      g.drawImage(kuta1,pt.col*22 - X, pt.row * 22 - Y + 1, 20);
                    g.setColor(255, 0, 0);

                    switch (pt.mfr) {
                        case 1:

                            g.drawImage(fire3, pt.x - X , pt.y - Y , 20);
                        break;
                        case 2:
                            g.drawImage(fire4, pt.x - 15 - X , pt.y - 15 - Y, 20);
                        break;
                        case 3:
                            g.drawImage(fire3, pt.x - 30 - X, pt.y - 30 - Y, 20);
                        break;
                        case 4:

                            g.drawImage(fire5, pt.x  - 30- X, pt.y - Y , 20);
                             g.drawImage(fire6, pt.x  - 35- X, pt.y -5 - Y, 20);
                        break;
                        case 5:
                            g.drawImage(fire6, pt.x  -30- X, pt.y +15 - Y, 20);
                            g.drawImage(fire5, pt.x  -40- X, pt.y +15 - Y, 20);
                        break;
                        case 6:
                            g.drawImage(fire5, pt.x  -30- X, pt.y +25 - Y, 20);
                            g.drawImage(fire6, pt.x  -45- X, pt.y +25 - Y, 20);
                        break;
                        case 7:

                            g.drawImage(fire5, pt.x  - 30- X, pt.y +30 - Y, 20);
                            g.drawImage(fire6, pt.x  - 50- X, pt.y +30 - Y, 20);
                        break;
                    }

                }
      
            }
            else if (pt.id.equals("f")) {
                    if(pt.x - X<160 && tip==0&&level==2)
                    tip=1;
                if (pt.mov == "DieF") {
                    int d;
                    d = pt.mfr * 11;
                    if (pt.mfr < 3)
                        d = -d;

                    g.drawImage(kate4, pt.col * 22 - X, pt.row * 22 - Y + d, 20);

                    if (pt.mfr == 5) {

                        if(level==2)
                        addObjects("g", pt.row,pt.col+1);

                        pt = null;
                        enm.remove(data);
                    }
                }
                else if(pt.mov=="HitF"){
               
                    if (pt.mfr % 2 == 0) {
                        g.drawImage(kate1, pt.col*22 - X, pt.row * 22 - Y , 20);
                        g.drawImage(kate2, pt.col*22 - X, pt.row * 22 - Y , 20);
                       }
                }
                else if (pt.mov == "StandF") {
                    // The idle body bobs one pixel on alternate ticks.
                    if(gt%2==0)
                     g.drawImage(kate1, pt.col*22 - X, pt.row * 22 - Y +0, 20);
                    else
                     g.drawImage(kate1, pt.col*22 - X, pt.row * 22 - Y +1, 20);
                     g.drawImage(kate2, pt.col*22 - X, pt.row * 22 - Y , 20);
                }
                else if (pt.mov == "Att") {
                   // The charge frames mirror around the middle: 0 and 9, 1 and 8 and so on share
                   // a pose, so the sprite rolls out and back.
                   switch(pt.mfr){
                    case 0:
                    case 9:
                     g.drawImage(kate1,pt.x  - X, pt.row * 22 - Y +1, 20);
                      g.drawImage(kate2,pt.x  - X, pt.row * 22 - Y , 20);
                    break;
                    case 1:
                    case 8:
                     g.drawImage(kate3,pt.x - X, pt.row * 22 - Y +1+10, 20);
                    break;
                    case 2:
                    case 7:
                     g.drawImage(kate4,pt.x - X, pt.row * 22 - Y +1+15, 20);
                    break;
                    case 3:
                    case 6:
                     dg.drawImage(kate4,pt.x  - X, pt.row * 22 - Y +1+15, 20, DirectGraphics.ROTATE_90);
                    break;
                    case 4:
                    case 5:
                     dg.drawImage(kate4,pt.x - X, pt.row * 22 - Y +1+15, 20, DirectGraphics.ROTATE_180);
                    break;
                    }
                }
            }
            else if (pt.id.equals("l")) {
                    // Unlike the other bosses this check has no level test.
                    if(pt.x - X<160 && tip==0)
                    tip=1;
                if (pt.mov == "DieF") {
                    int d;
                    d = pt.mfr * 11;
                    if (pt.mfr < 3)
                        d = -d;

                    g.drawImage(lion4, pt.col * 22 - X, pt.row * 22 - Y + d, 20);

                    if (pt.mfr == 5) {

                        if(level==8)
                        addObjects("g", pt.row,pt.col+1);

                        pt = null;
                        enm.remove(data);
                    }
                }
                else if(pt.mov=="HitF"){    
                    if (pt.mfr % 2 == 0) {
                        g.drawImage(lion1, pt.col*22 - X, pt.row * 22 - Y + 11 , 20);
                    }
                }
                else if (pt.mov == "StandF") { 
                    if(gt%2==0)
                     g.drawImage(lion1, pt.col*22 - X - 0, pt.row * 22 - Y + 11, 20);
                    else
                     g.drawImage(lion1, pt.col*22 - X - 0, pt.row * 22 - Y + 11, 20);
                }
                else if (pt.mov == "Att") {
                     switch(pt.mfr){
                    case 0:
                    case 9:
                     g.drawImage(lion4,pt.x - X, pt.row * 22 - Y +1, 20);
                    break;
                    case 1:
                    case 8:
                     g.drawImage(lion5,pt.x - X, pt.row * 22 - Y +1+25, 20);
                    break;
                    case 2:
                    case 7:
                     dg.drawImage(lion5,pt.x - X, pt.row * 22 - Y +1+25, 20, DirectGraphics.ROTATE_90);
                    break;
                    case 3:
                    case 6:
                     dg.drawImage(lion5,pt.x - X, pt.row * 22 - Y +1+25, 20, DirectGraphics.ROTATE_180);
                    break;
                    case 4:
                    case 5:
                     dg.drawImage(lion5,pt.x - X, pt.row * 22 - Y +1+25, 20, DirectGraphics.ROTATE_270);
                    break;
                    }

                }
                else if (pt.mov == "Att2") {
                    if(pt.mfr==0)
                    g.drawImage(lion2,pt.col*22 - X, pt.row * 22 - Y + 11, 20);
                    else if(pt.mfr<4)
                     g.drawImage(lion3,pt.col*22  - X, pt.row * 22 - Y + 11, 20);
                    else
                    g.drawImage(lion1,pt.col*22 - X, pt.row * 22 - Y + 11, 20);
                    g.setColor(255, 0, 0);

                    switch (pt.mfr) {
                        case 1:

                            g.drawImage(fire3, pt.x - X , pt.y - Y , 20);
                        break;
                        case 2:
                            g.drawImage(fire4, pt.x - 15 - X , pt.y - 15 - Y, 20);
                        break;
                        case 3:
                            g.drawImage(fire3, pt.x - 30 - X, pt.y - 30 - Y, 20);
                        break;
                        case 4:

                            g.drawImage(fire5, pt.x  - 30 -X, pt.y  -Y, 20);
                             g.drawImage(fire6, pt.x  - 35-X, pt.y -5 -Y, 20);
                        break;
                        case 5:
                            g.drawImage(fire6, pt.x  -30-X, pt.y +15  -Y, 20);
                            g.drawImage(fire5, pt.x  -40-X, pt.y +15 -Y, 20);
                        break;
                        case 6:
                            g.drawImage(fire5, pt.x  -30-X, pt.y +25 - Y, 20);
                            g.drawImage(fire6, pt.x  -45-X, pt.y +25 -Y, 20);
                        break;
                        case 7:

                            g.drawImage(fire5, pt.x  - 30-X, pt.y +30 - Y, 20);
                            g.drawImage(fire6, pt.x  - 50-X, pt.y +30 -Y, 20);
                        break;
                    }

                }
                else if (pt.mov == "Att3") {   
                    g.drawImage(lion4,pt.col*22 - X, pt.row * 22 - Y + 15, 20);

                    switch (pt.mfr) {
                        case 1:

                            g.drawImage(fire1, pt.x - X - 10, pt.y - Y + 23, 20);
                        break;
                        case 2:
                            g.drawImage(fire2, pt.x - X - 20, pt.y - Y + 23, 20);
                        break;
                        case 3:
                            g.drawImage(fire1, pt.x - X - 30, pt.y - Y + 23, 20);
                        break;
                        case 4:

                            g.drawImage(fire2, pt.x  - X- 40, pt.y - Y + 23, 20);   
                        break;
                        case 5:
                            g.drawImage(fire1, pt.x  -X- 60, pt.y - Y + 23, 20);
                            g.drawImage(fire1, pt.x  -X- 10, pt.y - Y + 23, 20);
                        break;
                     case 6:
                            g.drawImage(fire2, pt.x - X- 20, pt.y - Y + 23, 20);
                        break;
                        case 7:

                            g.drawImage(fire1, pt.x  - X- 30, pt.y - Y + 23, 20);
                        break;
                        case 8:
                            g.drawImage(fire2, pt.x - X- 40, pt.y  - Y+ 23, 20);
                        break;
                        case 9:

                            g.drawImage(fire1, pt.x  -X- 60, pt.y - Y + 23, 20);
                        break;
                    }

                }
      
            }
            else if (pt.id.equals("gl")) {

                    // Projectiles alternate two fire images every tick; "gr" is drawn mirrored.
                    if(gt%2==0)
                            g.drawImage(fire1, pt.x - X - 10, pt.y - Y + 23, 20);
                        else
                            g.drawImage(fire2, pt.x - X - 10, pt.y - Y + 23, 20);                   

            }
              else if (pt.id.equals("gr")) {

                    if(gt%2==0)
                        dg.drawImage(fire1, pt.x - X - 10, pt.y - Y + 23, 20, DirectGraphics.FLIP_HORIZONTAL);
                    else
                        dg.drawImage(fire2, pt.x - X - 10, pt.y - Y + 23, 20, DirectGraphics.FLIP_HORIZONTAL);


            }
            else if (pt.id.equals("c")) {

                    g.drawImage(cac1, pt.col*22 - X, pt.row * 22 - Y + 3, 20);

                    // The cactus shows spikes only while the hero is within 20 pixels and gt%8 is
                    // 1 to 4.
                    if (gt % 8 >= 1 && gt % 8<= 4&&Math.abs(pt.x - hx) < 20) {
                        g.drawImage(cac2, pt.col*22 - X + 6, pt.row * 22 - Y + 9, 20);
                    }

            }
            else if (pt.id.equals("r")) {

                    g.drawImage(rock, pt.x - X, pt.row * 22 - Y, 20);

            }
             else if (pt.id.equals("v")) {
                   // A dying plant is removed at once, without an animation.
                   if(pt.mov=="DieF"){
                  
                    enm.remove(data);
                   }
                   else{
             
                    // The plant faces the hero, flipped when the hero is to its right.
                    if(pt.x < hx ) {
                        dg.drawImage(sap, pt.x - X, pt.y - Y+10, 20, DirectGraphics.FLIP_HORIZONTAL);

                     if(pt.mfr>=14&&pt.mfr<=17)
                      dg.drawImage(sap1, pt.x - X, pt.y - Y+10, 20, DirectGraphics.FLIP_HORIZONTAL);
                        // At frame 14, while the plant is roughly on screen, it fires a projectile
                        // toward the hero's side, passing its pixel position and a point 10 pixels
                        // higher to addEnemy.
                        if(pt.mfr==14&&pt.x - X<176&&pt.x - X>-10)
                           addEnemy("gr", pt.x, pt.y-10);

                      g.drawImage(fbush, pt.col*22 - X, pt.row * 22 - Y+10, 20);
                    }
                    else{
                      g.drawImage(sap, pt.x - X, pt.y - Y+10, 20);

                      if(pt.mfr>=14&&pt.mfr<=17)
                       g.drawImage(sap1, pt.x - X, pt.y - Y+10, 20);                     
                      g.drawImage(fbush, pt.col*22 - X, pt.row * 22 - Y+10, 20);
                      if(pt.mfr==14&&pt.x - X<176&&pt.x - X>-10)
                             addEnemy("gl", pt.x, pt.y-10);

                    }
                  }

            }
            else if (pt.id.equals("q")) {
                 // Small walkers use the same bounce-and-remove death as the bosses but never drop
                 // a relic.
                 if (pt.mov == "DieF") {
                    int d;
                    d = pt.mfr * 11;
                    if (pt.mfr < 3)
                        d = -d;

                    g.drawImage(sal1, pt.x - X , pt.row * 22 - Y + d, 20);

                    if (pt.mfr == 5) {

                        pt = null;
                        enm.remove(data);
                    }
                }

                else if (pt.mov == "l") {
                    // Walkers face the direction in mov and alternate two frames.
                    switch (pt.mfr) {
                        case 0:
                            g.drawImage(sal1, pt.x - X, pt.row * 22 - Y + 6, 20);
                            break;
                        case 1:
                            g.drawImage(sal2, pt.x - X, pt.row * 22 - Y + 6, 20);
                            break;
                    }
                }
                else if (pt.mov == "r") {
                    switch (pt.mfr) {
                        case 0:
                            dg.drawImage(sal1, pt.x - X, pt.row * 22 - Y + 6, 20, DirectGraphics.FLIP_HORIZONTAL);
                            break;
                        case 1:
                            dg.drawImage(sal2, pt.x - X, pt.row * 22 - Y + 6, 20, DirectGraphics.FLIP_HORIZONTAL);
                            break;
                    }
                }
                else if (pt.mov == "HitF") {
                    g.drawImage(sal3, pt.x - X, pt.row * 22 - Y + 6, 20);
                }
                else if (pt.mov == "StandF") {
                    g.drawImage(sal3, pt.x - X, pt.row * 22 - Y + 6, 20);
                }
            }
            }
            }
        }
    }

    /**
     * Counts down to 0 in Act.
     */
    int invi;
    /**
     * Each frame updates every enemy and settles contact with the hero and with the stick. The
     * Graphics parameter is not used here.
     */
    public void colliEnemy(Graphics g) {
        Enumeration enmm = enm.keys();
        String data;
        while (enmm.hasMoreElements()) {
            data = ((String) (enmm.nextElement()));
            Enemy pt = (Enemy) enm.get(data);
            if (pt != null) {
                // update runs before the contact tests, so collisions use this frame's positions.
                pt.update();


                // Once every diamond is collected, rocks jump to x 1650, moving their hull too.
                if (pt.id.equals("r")) {
                    if(noD<=0){
                        pt.x=1650;
                        pt.bound.x=1650;
                    }
                }
                   // A cactus does no contact damage or push-back here.
                   if(pt.id.equals("c")){
                    
                    }
                    else if (pt.bound.colli(hero) && pt.mov.equals("DieF") == false) {
                            // cheat 2 blocks all contact damage. Rocks push but never hurt;
                            // everything else costs 10 health.
                            if (cheat !=2) {
                            if(!pt.id.equals("r")) health -= 10;
                            if (health <= 0 && move!="Die") {
                            move = "Die";
                            hmfr = 0;                             
                             } 
                           }


                       // Solid enemies push the hero 25 pixels away from the way the hero faces,
                       // the hull moved with it so later tests this frame agree. Projectiles
                       // vanish on contact instead.
                       if (!pt.id.equals("gl") && !pt.id.equals("gr")){                      
                  // A rock always pushes left, whatever the facing.
                  if(pt.id.equals("r")){
                        hx -= 25;
                       hero.x -= 25;
                  }
                  else{
                  if (move == "StandF" || move == "RunF" || move == "JumpF" || move == "FallF") {
                        hx -= 25;
                       hero.x -= 25;
                    } else if (move == "StandB" || move == "RunB" || move == "JumpB" || move == "FallB") {
                        hx += 25;
                       hero.x += 25;
                    }
                  }
                 }
                 else {
                    // Nulling pt keeps the stick test below from touching a removed projectile.
                    pt = null;
                    enm.remove(data);
                 }
                    }
                // A hit needs a live stick (sact 1) and an enemy that is not already dying,
                // attacking or recoiling, so attacking enemies cannot be hurt and each hit lands
                // at most once per recoil. The overlap is tested in both directions.
                if (pt!= null && (pt.bound.colli(Stick) || Stick.colli(pt.bound)) && sact == 1 && pt.mov != "DieF" && pt.mov != "Att" && pt.mov != "Att2" &&pt.mov != "Att3" && pt.mov != "HitF") {
                    pt.mov = "HitF";
                    pt.life--;
                    // Lives run out here. A cactus turns into a pot one row lower and a projectile
                    // disappears; other enemies play their death in drawEnemy.
                    if (pt.life <= 0) {
                        pt.mov = "DieF";

                        if (pt.id.equals("c")) {
                        addObjects("m", pt.row+1,pt.col);
                        pt = null;
                        enm.remove(data);
                        }
                        else if(pt.id.equals("gl") || pt.id.equals("gr")){
                        pt = null;
                        enm.remove(data);
                        }
                    }
                    // Any hit ends the throw, and the stick returns at once if sticks remain.
                    stickmfr = 9;
                    if (stickmfr == 9 && noStick >= 1) {
                        stickmfr = 0;

                    }

                }

            }
        }
    }

/**
 * noStick is the sticks left to throw, noM the pots collected, noD the diamonds still to collect
 * and noR the relics collected. All are bytes and initpara resets them.
 */
byte noStick, noM, noD, noR;

//**********************************Check for Collition**************************************

    byte collide;

    /**
     * Settles the hero against every platform and counts contacts in collide. Each kind of tile
     * snaps, stops, climbs, harms or kills; with no contact at all the hero starts falling.
     */
    public void colliPlat(Graphics g) {
        Enumeration enm = plat.keys();
        String data;
        // collide counts the platforms touched this frame; 0 at the end means the hero is in the
        // air.
        collide = 0;
        while (enm.hasMoreElements()) {
            data = ((String) (enm.nextElement()));
            Platform pt = (Platform) plat.get(data);
            if (pt != null && pt.bound != null) {
                pt.update();
                g.setColor(255, 0, 0);
                // The hull test uses the hero's hull as placed by Act and getRelative this frame.
                if (pt.bound.colli(hero)) {
                    falling = 0;
                    collide++;
                    // Touching the talking tree starts its speech, on level 1 at once and on later
                    // levels only after the boss speech has been dismissed (tip above 1).
                    // Shrinking its hull to height 1 stops the speech from starting again.
                    if (pt.id.equals("K")) {
                        if (level == 1) {
                            if (talking == 0) {
                                talking = 1;
                                pt.bound.h = 1;
                            }
                        } else {
                            if (tip > 1 && talking == 0) {
                                talking = 1;
                                pt.bound.h = 1;
                            }
                        }
                        // This sets the whole count back to 0, so a frame whose last contact is
                        // the tree counts as no contact so far.
                        collide = 0;
                    } else if (pt.id.equals("B") || pt.id.equals("R") || pt.id.equals("A") ) {

                        // Branches hold the hero only when their left edge is less than 30 pixels
                        // ahead of hx.
                        if (pt.bound.x < hx + 30) {
                            if (move == "JumpVB" || move == "JumpVF" || move == "JumpB" || move == "JumpF") {
                            } else {
                                // bound.y - 33 puts the 35-pixel hull 2 pixels into the platform.
                                // Example: a branch top at 500 gives hy 467 and a hull spanning
                                // 467 to 502, so the next frame still finds contact and the hero
                                // does not start falling.
                                hy = pt.bound.y - 33;
                            }
                            if (move.equals("FallF") || move.equals("StandF")) {

                                move = "StandF";

                            } else if (move.equals("FallB") || move.equals("StandB")) {

                                move = "StandB";
                            }
                        }
                    } else if (pt.id.equals("r")) {
                        // A rock stops the hero 5 pixels left of it.
                        hx = pt.x-5;
                    } else if (pt.id.equals("W")) {
                       // Touching water kills at once, whatever the health.
                       if(move!="Die"){
                       move = "Die";
                       hmfr = 0;
                       }
                    } else if (pt.id.equals("O")) {
                       // Torches drain 20 health for every frame of contact unless cheat 2 is on.
                       if (cheat !=2)
                       health -= 20; 
                    } else if (pt.id.equals("H") || pt.id.equals("F")) {

                    } else if (pt.id.equals("S")) {
                        // An up-slope raises the hero one pixel for every two moved right.
                        // Example: bound.x 440, bound.y 300 and hx 460 give hy 300 - 10 - 11 =
                        // 279.
                        if (move == "JumpVB" || move == "JumpVF" || move == "JumpB" || move == "JumpF") {
                        } else {
                            // Jumps are left alone on slopes so their arc is not cut short.
                            hy = pt.bound.y - (hx - pt.bound.x) / 2 - 11;
                        }
                        if (move == "FallF") {
                            move = "StandF";
                        } else if (move == "FallB") {
                            move = "StandB";
                        }

                    } else if (pt.id.equals("D")) {
                        if (move == "JumpVB" || move == "JumpVF" || move == "JumpB" || move == "JumpF") {
                        } else {
                            // A down-slope lowers the hero one pixel for every two moved right.
                            hy = pt.bound.y + (hx - pt.bound.x) / 2 - 33;
                        }

                        if (move == "FallF") {
                            move = "StandF";
                        } else if (move == "FallB") {
                            move = "StandB";
                        }

                    } else if (pt.id.equals("T")) {
                        // A vertical jump against a trunk turns into climbing up, centred on the
                        // trunk; a climb already in progress stays centred while it lasts.
                        if (move == "JumpVB" || move == "JumpVF") {
                            move = "ClimbU";
                            hx = pt.bound.x + pt.bound.w / 2;
                        }
                        if (move == "ClimbD") {
                            move = "ClimbD";
                            hx = pt.bound.x + pt.bound.w / 2;
                        } else if (move == "ClimbU") {
                            move = "ClimbU";
                            hx = pt.bound.x + pt.bound.w / 2;
                        }

                    } else if (pt.id.equals("M")) {
                        // Riding a moving platform ties the hero to it, 15 pixels in from its left
                        // edge, standing on top.
                        hx = pt.bound.x + 15;
                        hy = pt.bound.y - 33;

                        if (move == "FallF") {

                            move = "StandF";

                        } else if (move == "FallB") {

                            move = "StandB";
                        }
                    } else {
                        // All other ids, including the numbered ground strips, act as flat ground.
                        if (move == "JumpVB" || move == "JumpVF" || move == "JumpB" || move == "JumpF") {
                        } else {
                            hy = pt.bound.y - 33;
                        }
                        if (move.equals("FallF") || move.equals("StandF")) {

                            move = "StandF";

                        } else if (move.equals("FallB") || move.equals("StandB")) {

                            move = "StandB";
                        }
                    }
                }
            }
        }
        // With no contact, anything except a jump or death becomes a fall. The facing is kept for
        // stands, runs and falls, and any other move, such as climbing, falls facing left.
        if (collide == 0) {
            if (move != "JumpF" && move != "JumpB" && move != "JumpVF" && move != "JumpVB" && move!="Die") {
                if (move == "StandF" || move == "RunF" || move == "FallF") {
                    move = "FallF";
                } else if (move == "StandB" || move == "RunB" || move == "FallB") {
                    move = "FallB";
                } else {
                    move = "FallB";
                }

                // Frames in the air are counted only outside dialogue; every 11th one costs 10
                // health unless cheat 2 is on.
                if (talking!=1 && tip!= 1) {
                    falling++;
                }
                if (falling > 10) {
                falling=0;                  
                if (cheat !=2)
                   health -= 10;
                }
                }
            }

    }

    /**
     * tip is the boss speech and talking the tree or opening speech: 0 not yet shown, 1 showing, 2
     * dismissed.
     */
    byte tip, talking;

    /**
     * Applies pickups the hero touches and removes them from objt. The Graphics parameter is not
     * used.
     */
    public void colliObj(Graphics g) {
        Enumeration enm = objt.keys();
        String data;
        while (enm.hasMoreElements()) {
            data = ((String) (enm.nextElement()));
            Objects pt = (Objects) objt.get(data);
       
            if (pt != null) {
                pt.update();

                // Pickups are applied once because the object leaves the table as it is collected.
                if (pt.bound.colli(hero)) {
                    // A relic plays the pickup sound and adds to noR.
                    if (pt.id.equals("g")) {                   
                        playsndo(2);
                        noR++;
                        pt = null;
                        objt.remove(data);
                    } else if (pt.id.equals("d")) {
                        // Each diamond adds 10 points and lowers noD, never below 0; at 0 the
                        // level exit opens.
                        score+=10;
                        playsndo(2);
                        noD--;
                        if(noD<0)
                        noD=0;
                        pt = null;
                        objt.remove(data);
                    } else if (pt.id.equals("i")) {
                        // A hidden item becomes a pot one row higher, which can then be collected.
                        addObjects("m", pt.row-1, pt.col);
                        pt = null;
                        objt.remove(data);
                    }
                    else if (pt.id.equals("s")) {            
                        // A bundle gives 5 more sticks.
                        noStick+=5;
                        pt = null;
                        objt.remove(data);
                    }
                     else if (pt.id.equals("m")) {  

                    // A pot restores 20 health up to 80 and scores 10. The third one refills the
                    // sticks to 5, and FIRE stops using sticks once noM reaches 3.
                    health+=20;
                    if(health>=80)
                    health=80;
                    score+=10;
                        pt = null;
                        objt.remove(data);
                        noM++;
                        if(noM>=3)                            
                        noStick=5;
                    }

                }  
            }
        }

    }

/**
 * The playing screen; FullCanvas gives it the whole display with no title or command area.
 */
public static class GameCanvas extends FullCanvas {

        private final BookashaTemple_N60 outer;

        /**
         * Reads the saved data as startApp does, so names, scores and openlevel are already set
         * while startApp runs.
         */
        public GameCanvas(BookashaTemple_N60 midlet) {
        super();
        outer = midlet;
        outer.highscorecheck =true;
        outer.highscoretext=false;
        outer.store = SaveGame.getGameData();
        outer.restartGame(outer.store);
        // w and h come from this canvas and are used by every screen, Intro included.
        outer.w = getWidth();
        outer.h = getHeight();

        }

        /**
         * One frame of play per repaint, which FieldMover asks for every 100 ms while state is 10.
         */
        public void paint(Graphics g) {
         DirectGraphics dg=DirectUtils.getDirectGraphics(g);
        // While paused, none of the game steps run; only the banner is drawn.
        if (outer.checkPause == false) {
            outer.playsnd(1);
            // Act is skipped during the boss speech, freezing the hero and its timers.
            if (outer.tip != 1){
            outer.Act();
            }
            // During a level change the scene is not drawn; only the loading screen and the status
            // bar are.
            if (outer.gameover == 0 && outer.levelch == 0) {
                outer.getRelative();
                g.setColor(100, 141, 232);
                g.fillRect(0, 0, outer.w, outer.h);
                g.setColor(0, 0, 0);

                // The sky layers move at a third of the camera's speed, a parallax effect.
                // Example: X 300 shifts them 100 pixels left.
                for (int i = 0; i < 15; i++) {
                    g.drawImage(outer.bg2, 0 - Math.abs(outer.X / 3) + i * 48, -104, 20);
                }
                for (int i = 0; i < 15; i++) {
                if(i%3==0)
                   g.drawImage(outer.bg1, 0 - Math.abs(outer.X / 3) + i * 48, -104, 20);
                }
               g.drawImage(outer.temple, 0 - Math.abs(outer.X / 3) + 432, -104, 20);
                // Two rows of background trees, 96 pixels apart and offset by 22, scroll with the
                // camera.
                for (int i = 0; i < 16; i++) {
                    g.drawImage(outer.bgtree, i* 96 - outer.X,  264 - outer.Y, 20);
                }
                for (int i = 0; i < 16; i++) {
                    g.drawImage(outer.bgtree, i * 96 - outer.X + 22,  264 - outer.Y+22, 20);
                }

                // Contacts are settled before drawing, so each frame shows the corrected
                // positions. Enemy and object contacts wait while a speech is open, but platform
                // contact does not.
                outer.colliPlat(g);
                if (outer.tip != 1 && outer.talking != 1) {
                outer.colliEnemy(g);
                outer.colliObj(g);
                }
                // Drawing order is back to front, with the hero last so it is never hidden by
                // tiles.
                outer.drawPlat(g);
                outer.drawEnemy(g);
                outer.drawObjects(g);
                outer.drawStick(g);
                outer.drawHero(g);
            }
            // The exit is the right edge of the hero's box, hx - X of 160, reached with every
            // diamond taken. It adds 100 points and moves to the next level.
            if (outer.hx - outer.X >= 160 && outer.noD <= 0 && outer.levelch == 0) {
                outer.score += 100;
                outer.level += 1;
                // Clearing level 8 makes level 9, which ends the game as a win.
                if (outer.level >= 9) {
                    outer.End();
                    return;
                }
                // Starts the loading screen; fire and the speech flags are cleared so the next
                // level opens clean.
                outer.levelch = 1;
                outer.fire = 0;
                outer.tip = 0;
                outer.talking = 0;
            }
           else if (outer.hx - outer.X >= 160 && outer.noD > 0 && outer.levelch == 0) {            
                    // Reaching the edge with diamonds left only shows how many remain.
                    g.setColor(0,0,0);
                    g.fillRect(0,0,outer.w,52);
                    g.setColor(38,45,111);
                    g.fillRect(3,3,outer.w-6,47);  
                    g.setColor(255,255,255);
                   g.drawString(outer.noD+" Diamond(s) Remaining",outer.w / 2, 20, Graphics.HCENTER | Graphics.TOP);
             }
             // levelch counts frames of the loading screen. On frame 3 the tables are emptied and
             // refilled, and initpara sets levelch back to 0, so play resumes on the following
             // frame.
             if (outer.levelch >= 1) {
                g.drawImage(outer.Menui, 0, 0, 20);
                outer.levelch++;
                g.setColor(0, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Level " + outer.level, outer.w / 2, outer.h / 2, 17);
                g.drawString("Loading..... " + outer.count, outer.w / 2, outer.h / 2 + 20, 17);
                // Clearing the three tables before readData matters because their keys are never
                // reused.
                if (outer.levelch == 3) {
                    outer.objt.clear();
                    outer.enm.clear();
                    outer.plat.clear();
                    outer.initpara();
                    outer.readData("/a" + outer.level + ".txt");
                }
            }        
            // Status bar: sticks left, diamonds left, then an 80-pixel red bar covered by a green
            // bar health pixels wide.
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawImage(outer.bar, 0, (outer.h - outer.bar.getHeight()), 20);
            g.setColor(255, 255, 0);
            g.drawImage(outer.stick, 12, (outer.h - 13), 20);
            g.drawString(outer.noStick + "", 24, outer.h - 13, 20);
            g.drawImage(outer.dimond1,38, (outer.h - 16), 20);
            g.drawString(outer.noD + "", 52, outer.h - 13, 20);
            g.setColor(255, 0, 0);
            // Health starts at 80 and pots cap it at 80, so the green part never exceeds the red.
            g.fillRect(80, outer.h - 10, 80, 5);
            g.setColor(0, 255, 0);
            g.fillRect(80, outer.h - 10, outer.health, 5);
            // The game-over card is framed by four rotated bush images.
            if (outer.gameover == 1) {

                g.drawImage(outer.fbush,38, 53, 20);
                dg.drawImage(outer.fbush,21, 70, 20, DirectGraphics.ROTATE_90);
                dg.drawImage(outer.fbush,141, 75, 20, DirectGraphics.ROTATE_270);
                dg.drawImage(outer.fbush,111, 111, 20, DirectGraphics.ROTATE_180);
                g.drawImage(outer.Gover,38, 70, 20);
            }
            // An open speech forces a standing pose and shows the text chosen by level. The
            // joystick hint is skipped on every fifth tick so it blinks.
            if (outer.talking == 1) {
                outer.move = "StandF";
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, outer.w , 52); 
                g.setColor(38, 45, 111);
                g.fillRect( 3, 3, outer.w  -  6 , 47);     
                g.setColor(255, 255, 255);
                // Menu.drawtext draws the current page of the speech from its offsets and returns
                // the code kept in nkpr.
                if(outer.gt%5!=0)                   
                g.drawImage(outer.joystick,outer.w/2, 52,17);
                if (outer.level == 1) {
                outer.nkpr = Menu.drawtext(g, outer.Tstart, outer.texts[12], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
                else if (outer.level == 2) {
                outer.nkpr = Menu.drawtext(g, outer.Ttree1, outer.texts[8], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
                else if (outer.level == 4) {
                outer.nkpr = Menu.drawtext(g, outer.Ttree2, outer.texts[9], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
                else if (outer.level == 6) {
                outer.nkpr = Menu.drawtext(g, outer.Ttree3, outer.texts[10], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
                else if (outer.level == 8) {
                outer.nkpr = Menu.drawtext(g, outer.Ttree4, outer.texts[11], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                // When the last speech reaches code 8, the player picks Agree or Disagree with UP
                // and DOWN; the filled circle shows answer.
                if(outer.nkpr==8){
                g.drawString("Agree", outer.w/2, 60, 17);
                g.drawString("Disagree", outer.w/2, 80, 17);
                g.drawArc(40, 60, 10, 10, 0, 360);
                g.drawArc(40, 80, 10, 10, 0, 360);
                     if(outer.answer==1)
                        g.fillArc(42, 62, 6, 6, 0, 360);
                if(outer.answer==2)
                g.fillArc(42, 82, 6, 6, 0, 360);

                }
                }
            }
            // Odd levels have no boss speech, so a tip raised there is marked dismissed at once.
            if (outer.tip == 1 && (outer.level == 1 || outer.level == 3||outer.level == 5||outer.level == 7)) {
                outer.tip = 2;
            }
            
            // The boss speech holds the hero standing on frame 1 while it is shown.
            if (outer.tip == 1) {
                outer.move = "StandF";
                outer.hmfr = 1;            
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, outer.w , 52); 
                g.setColor(38, 45, 111);
                g.fillRect( 3, 3, outer.w  -  6 , 47);     
                g.setColor(255, 255, 255);
                if(outer.gt%5!=0)                   
                g.drawImage(outer.joystick,outer.w/2, 52,17);

                if (outer.level == 2) {
                outer.nkpr = Menu.drawtext(g, outer.Tboss1, outer.texts[4], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
                else if (outer.level == 4) {
                outer.nkpr = Menu.drawtext(g, outer.Tboss2, outer.texts[5], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
                else if (outer.level == 6) {
                outer.nkpr = Menu.drawtext(g, outer.Tboss3, outer.texts[6], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
                else if (outer.level == 8) {
                outer.nkpr = Menu.drawtext(g, outer.Tboss4, outer.texts[7], outer.w, outer.h,5, 41, outer.fs, 10, 6, outer.tdif, 3);
                }
            }
        } else {
            // The pause banner is drawn over whatever the last frame left on screen.
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.fillRect(0, outer.h / 2 - 10, outer.w, 20);
            g.setColor(0, 0, 0);
            g.drawString("PAUSED", outer.w / 2, outer.h / 2 - 5, 17);
        }
        }
        public void keyPressed(int keyCode) {
       // Negative key codes are mapped to game actions, except the left and right soft keys,
       // which are kept raw and handled in default.
       if (keyCode < 0 && keyCode != FullCanvas.KEY_SOFTKEY1 && keyCode != FullCanvas.KEY_SOFTKEY2) {
            keyCode = getGameAction(keyCode);
           }

            // Digit keys arrive as positive codes and match the KEY_NUM cases directly; arrow keys
            // arrive negative and were turned into game actions above.
            switch (keyCode) {
                case Canvas.UP:
                case Canvas.KEY_NUM2:
                // In the final speech UP chooses Agree, whether or not the game is paused.
                if(outer.talking == 1 && outer.nkpr==8 && outer.level==8)
                outer.answer=1;
//**********************************If condition for checking game is pause or not*******************************************************************
                if(outer.checkPause == false){
                // Movement keys do nothing while a speech is open.
                if(outer.tip != 1 && outer.talking != 1){

                // A vertical jump keeps the hero's facing; standing, running and climbing can all
                // start one.
                if(outer.move == "ClimbD1" || outer.move == "ClimbU1" || outer.move == "RunF" || outer.move == "StandF"||outer.move == "ClimbD"){
                outer.move = "JumpVF";
                outer.hmfr = 0;
                }
                else if(outer.move == "ClimbD1" || outer.move == "ClimbU1" || outer.move == "RunB" || outer.move == "StandB" || outer.move=="ClimbD"){
                outer.move = "JumpVB";
                outer.hmfr = 0;
                }
                } }

                    break;
                case Canvas.LEFT:
                case Canvas.KEY_NUM4:
//**********************************If condition for checking game is pause  or not*******************************************************************
                if(outer.checkPause == false){
                if(outer.tip != 1 && outer.talking != 1){
                     // While falling, LEFT either steers 2 pixels or turns the fall around; on the
                     // ground it starts a run.
                     if (outer.move == "FallB") {
                       outer.hx = outer.hx - 2;
                     }
                    else if (outer.move == "FallF") {
                       outer.move = "FallB";
                     } else {
                       outer.move = "RunB";
                       outer.hmfr = 0;
                    }
                }
                }
                    break;
                case Canvas.RIGHT:
                case Canvas.KEY_NUM6:
//**********************************If condition for checking game is pause  or not*******************************************************************
                if(outer.checkPause == false){
                if(outer.tip != 1 && outer.talking != 1){
                    // The mirror of LEFT: steer right in a right-facing fall, otherwise turn or
                    // run.
                    if (outer.move == "FallF") {
                       outer.hx = outer.hx + 2;
                     }
                     else if (outer.move == "FallB") {
                       outer.move = "FallF";
                     } else {
                       outer.move = "RunF";
                       outer.hmfr = 0;
                    }
                }
                }

                    break;
                case Canvas.DOWN:
                case Canvas.KEY_NUM8:
                // In the final speech DOWN chooses Disagree.
                if(outer.talking == 1 && outer.nkpr==8 && outer.level==8)
                outer.answer=2;
//**********************************If condition for checking game is pause  or not*******************************************************************
                if(outer.checkPause == false){
                if(outer.tip != 1 && outer.talking != 1){
                // DOWN starts a climb down from standing, running or climbing.
                if (outer.move == "ClimbD1" || outer.move == "ClimbU1" || outer.move == "RunB" || outer.move == "StandB" || outer.move == "RunF" || outer.move == "StandF" || outer.move == "ClimbU") {
                    outer.move = "ClimbD";
                    outer.hmfr = 0;
                        }
                }
                }
                    break;
                case Canvas.FIRE:
                case Canvas.KEY_NUM5:
//**********************************If condition for checking game is pause or not*******************************************************************
                     if(outer.checkPause == false){
                    // && binds tighter than ||, so this reads: no speech open, or nkpr is 1.
                    if(outer.tip != 1&&outer.talking != 1 || outer.nkpr==1){
                    // After game over FIRE leads to the end screen.
                    if(outer.gameover == 1)  {    
                    outer.End();
                    }else{

                    // A throw starts only when no stick is in flight. It uses a stick unless cheat
                    // 1 is on or three pots have been collected.
                    if (outer.stickmfr == 0) {

                        if(outer.cheat !=1&&outer.noM<3){
                        outer.noStick--;
                        if (outer.noStick < 0)
                            outer.noStick = 0;
                        }

                        // stickmfr 1 starts the flight that Act counts up and drawStick draws; the
                        // facing fixes stickdir.
                        outer.stickmfr = 1;
                        if (outer.move == "RunF" || outer.move == "StandF") {
                            outer.move = "ThrowF";
                            outer.hmfr = 0;
                            outer.stickdir=1;
                        } else if (outer.move == "RunB" || outer.move == "StandB") {
                            outer.move = "ThrowB";
                            outer.hmfr = 0;
                             outer.stickdir=2;
                        }
                            outer.playsndo(0);
                    } else if (outer.noStick <= 0) {
                         // When the last stick has been thrown, stickmfr stays 9, so later FIRE
                         // presses come here and swing the whip. hmfr -1 lets Act's first
                         // increment show whip frame 0.
                         if (outer.move == "RunF" || outer.move == "StandF") {
                                 outer.move = "WhipF";
                                 outer.hmfr = -1;
                        }
                         else if (outer.move == "RunB" || outer.move == "StandB") {
                                 outer.move = "WhipB";
                                 outer.hmfr = -1;
                        }
                      
                         outer.playsndo(0);
                    }
                    }
                    } else {
                             // In a speech FIRE scrolls the text three lines until Menu.drawtext
                             // reports 8, the end.
                             if (outer.nkpr!=8) {
                                outer.movetext(2,3);
                             }
                             // At the end FIRE closes the speech: tip or talking goes from 1 to 2
                             // and the text scroll is reset.
                             if (outer.nkpr==8) {
                              if(outer.tip == 1) 
                                outer.tip = 2;
                                if(outer.talking == 1) 
                                outer.talking = 2;
                                outer.kpr=false;
                                outer.tdif = 0;
                                outer.nkpr=0;
                                Menu.inittext();          
                               }
                    }
                               }
                    break;
          default:
                    // The left soft key opens the in-game menu (state 9) on the Intro screen; the
                    // game stays resumable.
                    if (keyCode == FullCanvas.KEY_SOFTKEY1 && outer.checkPause == false) {
                        outer.state = 9;
                        outer.display.setCurrent(outer.intro);
                    }
                    // The right soft key toggles pause.
                    if (keyCode == FullCanvas.KEY_SOFTKEY2) {
                   if (outer.checkPause == false) {                 
                           outer.checkPause = true;
                       } else {                      
                          outer.checkPause = false;
                       }
                   }

                    // Keys 3 and 1 are only handled here, as diagonal jumps, and only from a run
                    // or stand facing the same way.
                    if (keyCode == Canvas.KEY_NUM3 && outer.checkPause == false && outer.tip != 1 && (outer.move == "RunF" || outer.move == "StandF")) {
                        outer.playsndo(1);
                        outer.move = "JumpF";
                        outer.hmfr = 0;
                    }
                    if (keyCode == Canvas.KEY_NUM1 && outer.checkPause == false && outer.tip != 1 && (outer.move == "RunB" || outer.move == "StandB")) {
                        outer.playsndo(1);
                        outer.move = "JumpB";
                        outer.hmfr = 0;
                    }

                    break;
            }
        }

        /**
         * Releasing a key settles the hero into a resting move; every branch does nothing while
         * paused.
         */
        public void keyReleased(int keyCode) {
           if (keyCode < 0 && keyCode != FullCanvas.KEY_SOFTKEY1 && keyCode != FullCanvas.KEY_SOFTKEY2) {
            keyCode = getGameAction(keyCode);
           }

            switch (keyCode) {
                case Canvas.UP:
                case Canvas.KEY_NUM2:
                   
            if(outer.checkPause == false){
             // Releasing UP mid-climb holds the hero on the trunk.
             if(outer.move == "ClimbU")
                outer.move = "ClimbU1";
                 } 
                    break;
                case Canvas.LEFT:
                case Canvas.KEY_NUM4:
                    if(outer.checkPause == false){
                // Releasing LEFT or RIGHT sets a stand even in mid-air; colliPlat turns it into a
                // fall on the next frame if there is no ground.
                outer.move = "StandB";
                }
                    break;
                case Canvas.RIGHT:
                case Canvas.KEY_NUM6:
                 if(outer.checkPause == false){
                outer.move = "StandF";
                }
                    break;
                case Canvas.DOWN:
                case Canvas.KEY_NUM8:
            if(outer.checkPause == false){
            // Releasing DOWN mid-climb holds the hero on the trunk.
            if(outer.move == "ClimbD")
                outer.move = "ClimbD1";
            }
                    break;
                case Canvas.FIRE:
                case Canvas.KEY_NUM5:
                  if(outer.checkPause == false){
                  }
            break;
            }
        }

        /**
         * Called from the timer thread every 100 ms; repaint only queues a paint, so the game
         * steps at the timer's pace.
         */
        public void scroll() {
            // Pauses instead of repainting when the canvas is hidden and gamePaint is 2.
            if (outer.gameCanvas.isShown()==false && outer.gamePaint == 2) {
                outer.checkPause = true;
            } else {
                repaint();
            }
        }
    }

    /**
     * Form that takes a cheat or level code and starts the matching game.
     */
    static class Entercheat extends Form implements CommandListener {

        private final BookashaTemple_N60 outer;
        private Command cmOK, cmCancel;

        /**
         * Replacing the shared name field means this form must be rebuilt before it is shown;
         * Intro does so each time.
         */
        Entercheat(BookashaTemple_N60 midlet) {
        super("Enter Cheat Code");
        outer = midlet;
        cmOK = new Command("OK", Command.SCREEN, 1);
        cmCancel = new Command("Cancel", Command.CANCEL, 1);
        // Codes are at most 10 characters.
        outer.name = new TextField("Cheat Code:", "", 10, TextField.ANY);
        addCommand(cmOK);
        addCommand(cmCancel);
        append(outer.name);
        setCommandListener(this);

        }

        /**
         * An empty entry with OK is ignored and the form stays open.
         */
        public void commandAction(Command c, Displayable d) {
        if (c == cmOK) {
               // Every recognised code starts a level load (state 13) through Intro, with fire 1
               // and no and level set to the level to load.
               if (outer.name.getString().length() != 0) {
               outer.name1 = outer.name.getString();

            // cheat 1 stops throws from using sticks; cheat 2 blocks all damage. Both start at
            // level 1.
            if (outer.name1.equals("M2WBTSTX")) {
            outer.cheat = 1;
            outer.state = 13;
            outer.fire = 1;
            outer.no=1;
            outer.level = 1;
            outer.display.setCurrent(outer.intro);
            }

           else if (outer.name1.equals("M2WBTLFE")) {
            outer.cheat = 2;
            outer.state = 13;
            outer.fire = 1;
            outer.no=1;
            outer.level = 1;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTAC1")) {
            // The remaining codes only choose the level, 1 to 8, to start from.
            outer.state = 13;
            outer.fire = 1;
            outer.no=1;
            outer.level = 1;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTUC2")){
            outer.state = 13;
            outer.fire = 1;
            outer.no=2;
            outer.level = 2;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTRM3")) {
            outer.state = 13;
            outer.fire = 1;
            outer.no=3;
            outer.level = 3;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTVG4")) {
            outer.state = 13;
            outer.fire = 1;
            outer.no=4;
            outer.level = 4;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTUD5")) {
            outer.state = 13;
            outer.fire = 1;
            outer.no=5;
            outer.level = 5;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTPM6")) {
            outer.state = 13;
            outer.fire = 1;
            outer.no=6;
            outer.level = 6;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTRH7")) {
            outer.state = 13;
            outer.fire = 1;
            outer.no=7;
            outer.level = 7;
            outer.display.setCurrent(outer.intro);
            }
           else if (outer.name1.equals("M2WBTGK8")) {
            outer.state = 13;
            outer.fire = 1;
            outer.no=8;
            outer.level = 8;
            outer.display.setCurrent(outer.intro);
            }
            else {
            // An unknown code, like Cancel, returns to the main menu.
            outer.state = 2;
            outer.display.setCurrent(outer.intro);
            }
            }
        } else if (c == cmCancel) {
            outer.state = 2;
            outer.display.setCurrent(outer.intro);
            }
        }
    }
    
    /**
     * Form that takes the player's name, updates and saves the top five, and then offers online
     * submission.
     */
    static class Entername extends Form implements CommandListener {

        private final BookashaTemple_N60 outer;
        private Command cmOK, cmCancel;


        /**
         * Built fresh each time it is shown, so its text field starts empty.
         */
        Entername(BookashaTemple_N60 midlet) {
        super("Enter Your Name");
        outer = midlet;
        cmOK = new Command("OK", Command.SCREEN, 1);
        cmCancel = new Command("Cancel", Command.CANCEL, 1);
        // Names are at most 7 characters.
        outer.name = new TextField("Your name:", "", 7, TextField.ANY);
        addCommand(cmOK);
        addCommand(cmCancel);
        append(outer.name);
        setCommandListener(this);

        }

        /**
         * OK with an empty name is ignored and the form stays open.
         */
        public void commandAction(Command c, Displayable d) {
        if (c == cmOK) {
               if (outer.name.getString().length() != 0) {
               outer.name1 = outer.name.getString();
               // The save string's separators would break its parse, so each becomes a space.
               String separators = "@/*~^()!#%&=";
               for (int i = 0; i < separators.length(); i++)
                   outer.name1 = outer.name1.replace(separators.charAt(i), ' ');
               // The score takes slot 5 and Sorting ranks it, so it is saved only if it beats one
               // of the top five.
               outer.scr[5] = outer.score;
               outer.names[5] = outer.name1;
               outer.Sorting();
               
            // The saved level is the higher of the unlocked level and the level reached, so
            // progress is never lost. A won game has reached level 9, which counts as all 8.
            if (outer.openlevel>outer.level) {
                outer.level = outer.openlevel;
                }
            else{
                if (outer.level > 8)
                    outer.level = 8;
                outer.openlevel = outer.level;
            }
            // This format must match restartGame's parser:
            // name@score/name*score~name^score(name)score!name#score%name&score=level_answer. Only
            // one digit after '=' is read back, and the part after '_' is not parsed.
            outer.store =outer.names[0]+"@"+outer.scr[0]+"/"+outer.names[1]+"*"+outer.scr[1]+"~"+outer.names[2]+"^"+outer.scr[2]+"("+outer.names[3]+")"+outer.scr[3]+"!"+outer.names[4]+"#"+outer.scr[4]+"%"+outer.names[5]+"&"+outer.scr[5]+"="+outer.level+"_"+outer.answer;
         
            // SaveGame stores the string; restartGame parses it on the next start.
            SaveGame.saveGame(outer.store);
            System.out.println("store " + outer.store);
            // gameend 1 makes the menu offer "Play again".
            outer.gamePaint=0;
            outer.fire = 0;
            outer.gameend = 1;
               // yes is true when the player chose Yes on the submit prompt; then the online form
               // opens in state 15 so FieldMover drives it.
               if(outer.yes){
                outer.state = 15;
                outer.subPts = new SubmitPoints(outer);
                outer.subPts.setData(outer.score,outer.name1);
                outer.display.setCurrent(outer.subPts);
               }
               else{
            outer.state = 2;
            outer.display.setCurrent(outer.intro);
                   }

            }
        } else if (c == cmCancel) {
                    // Cancel leaves without saving.
                    outer.state = 2;
                    outer.display.setCurrent(outer.intro);
            }
        }
    }
//***************************************Submit Points Payload***************************************
  static class SubmitPoints extends Form implements CommandListener {

        private final BookashaTemple_N60 outer;
        private Command cmTry, cmOK, cmCancel;
        private TextField txtName;
        private String strName;
        private int points;
        /**
         * Counts OK and Try Again presses since the last arming; only the first one starts a
         * submission.
         */
        private int checkSub;
        /**
         * Tick counter driven by scroll: 0 is idle, and once set to 1 it counts up and the upload
         * runs at 10.
         */
        public int cnt;
        /**
         * Only Cancel is added here; setData adds OK once the score is known.
         */
        SubmitPoints(BookashaTemple_N60 midlet) {
        super("Submit Points");
        outer = midlet;
        cmOK = new Command("OK", Command.SCREEN, 1);
        cmTry = new Command("Try Again", Command.SCREEN, 1);
        cmCancel = new Command("Cancel", Command.CANCEL, 1);
        addCommand(cmCancel);
        setCommandListener(this);
    }

    /**
     * FieldMover calls this every 100 ms in state 15. The upload runs at cnt 10, about 0.9 s after
     * arming, which leaves time for the wait message to show. cnt keeps rising past 10, so each
     * arming sends once.
     */
    public void scroll() {
        if (cnt > 0) {
            cnt++;
        }

        if (cnt== 10) {
            subPoints();
        }
    }


    /**
     * Sends the score with a single HTTP request and returns to the menu on success. On failure
     * the form offers Try Again.
     */
    public void subPoints() {
        try {           
            // The server comes from the Score-Server application property; spaces in the name
            // become underscores for the query string.
            HttpConnection conn = (HttpConnection) Connector.open(outer.getAppProperty("Score-Server") + "/wapsite/SubmitScore.asp?game=Bookasha&name=" + strName.replace(' ', '_') + "&score=" + points + "&series=60");
            // getLength moves the HttpConnection into the connected state, which is when the
            // request is actually sent.
            conn.getLength();
            conn.close();
            // Clears the form and its commands so it can be reused.
            while (size() > 0) {
                delete(size() - 1);
            }
            removeCommand(cmOK);
            removeCommand(cmTry);
            outer.state = 2;
            outer.display.setCurrent(outer.intro);
        } catch (Exception e) {
            // On failure OK is swapped for Try Again and checkSub is reset so that the retry
            // counts as a first press.
            e.printStackTrace();
            removeCommand(cmOK);
            addCommand(cmTry);
            while (size() >= 1) {
                delete(size() - 1);
            }

            checkSub = 0;
            append("Connection Failed\n");
        }

    }

        /**
         * Cancel clears everything and returns to the menu; OK and Try Again arm the upload by
         * setting cnt to 1.
         */
        public void commandAction(Command c, Displayable d) {
        if (c == cmCancel) {
                while (size() > 0) {
                    delete(size() - 1);
                }

            removeCommand(cmOK);
            removeCommand(cmTry);
            removeCommand(cmCancel);
            outer.state = 2;
            outer.display.setCurrent(outer.intro);
            checkSub = 0;
        } else if (c == cmOK) {
            // Only the first press arms the upload, so repeated presses do not send twice.
            checkSub++;
            if (checkSub == 1) {
            cnt = 1;
            append("Submiting your score please wait...");                
            }
        }else if (c == cmTry) {
            // A retry clears the failure message but keeps the first item, the name and score.
            checkSub++;
            if (checkSub == 1) {
            cnt = 1;
                while (size() > 1) {
                    delete(size() - 1);
                }
            append("Submiting your score please wait...");
                }
            }
        
        }

        /**
         * Must run before the form is shown: it resets the counters, shows the name and score, and
         * adds OK.
         */
        public void setData(int pts, String nm) {
        points = pts;
        cnt = 0;
        checkSub = 0;
        strName = nm;
        append("Name " + nm + "\n" + "Score " + pts + "\n");
        addCommand(cmOK);
    }

        /**
         * Returns the points given to setData.
         */
        public int getData() {
        return points;
    }
}
//*************************************end of submit points payload************************

//***************************** Show score form **********************************************
    static class ShowScore extends Form implements CommandListener {

    /**
     * Form that downloads and lists the online top scores.
     */
    private final BookashaTemple_N60 outer;
    private Command cmBack;
    private Alert altErr;
    /**
     * Rows of name and score filled by formatScore.
     */
    private String[][] score;
    private String body;
    /**
     * Tick counter driven by scroll: set to 1 by the caller, the wait text appears at 1 and the
     * download runs at 10.
     */
    int cnt;
    /**
     * score has TOP + 1 rows, one more than the number shown.
     */
    public final static int TOP = 10; //No. of top records to display
    public final static int ROW = 10;
    public final static int COL = 2; //No. of fields in each record

  /**
   * The alert stays 3 seconds and then shows Intro, as set by setCurrent in getScore.
   */
  ShowScore(BookashaTemple_N60 midlet) {
        super("Hall of fame");
        outer = midlet;
        cmBack = new Command("Back", Command.BACK, 1);
        altErr = new Alert("Connection Error");
        altErr.setString("Couldn't retrieve data from the server.");
        altErr.setType(AlertType.ERROR);
        altErr.setTimeout(3000);
        setCommandListener(this);

    }

        /**
         * Called by FieldMover in state 16. formatScore sets cnt to 0 after a successful parse,
         * which stops the counting.
         */
        public void scroll() {
        if (cnt == 10) {
            getScore();
        }
        if (cnt == 1) {
            append("Please wait while retrieving online scores...");
        }
        if (cnt > 0) {
                cnt++;
            }

        }

    /**
     * Reads the whole response into body and hands it to formatScore. Any failure returns to the
     * main menu with the error alert.
     */
    public void getScore() {

        try {
            score = new String[TOP + 1][COL];
            body = "";
            // TOP asks the server for ten records.
            String url = outer.getAppProperty("Score-Server") + "/wapsite/ShowScore.asp?game=Bookasha&series=60&top=" + TOP;
            HttpConnection c = (HttpConnection) Connector.open(url);
            InputStream is = c.openInputStream();
            c.getType();
            int len = (int) c.getLength();
            int rc = c.getResponseCode();
            // If the server gives a length, the buffer is read in full. Otherwise bytes are read
            // one at a time until end of stream. Bytes are widened to chars, which suits
            // single-byte text only.
            if (len > 0) {
                byte[] data = new byte[len];
                new DataInputStream(is).readFully(data);
                for (int i = 0; i < data.length; i++) {

                    body += (char) data[i];

                }
            } else {
                int ch;
                while ((ch = is.read()) != -1) {
                    body += (char) ch;

                }
            }
            is.close();
            c.close();
            // Parsing runs on the same timer tick as the download.
            formatScore();
            return;
        } catch (Exception e) {
            // state 2 stops FieldMover from calling this form's scroll.
            outer.state = 2;
            outer.display.setCurrent(altErr, outer.intro);
                while (size() > 0) {
                    delete(size() - 1);
                }
            e.printStackTrace();
            return;
        }
    }

    /**
     * Splits body into rows of name and score and lists them. The outer catch swallows any parse
     * failure.
     */
    private void formatScore() {
        try {
            // Removes the wait message appended by scroll.
            delete(0);
            int i;
            int c = 0;
            int r = 0;
            score[r][c] = "";
            // fields are separated by "~~"
            for (i = 0; i < body.length(); i++) {
                // A pair "~~" separates fields, and every second field starts a new row. Example:
                // "Ann~~900~~Bo~~850" gives [Ann,900],[Bo,850]. More than TOP+1 rows would
                // overflow the array, and the outer catch stops the parse then.
                if (body.charAt(i) == '~' && body.charAt(i + 1) == '~') {
                    if (c == COL - 1) {
                        r++;
                        c = 0;
                    } else {
                        c++;
                    }
                    score[r][c] = "";
                    i++;
                } else {
                    score[r][c] = score[r][c] + body.charAt(i);
                }
            }

            try {
                while (size() > 0) {
                    delete(size() - 1);
                }
                append("Top " + TOP + " scores\n");
                for (c = 0; c < TOP; c++) {
                    //checks if there are values
                    if (score[c][0] != null && (score[c][0].length() != 0 || !"null".equals(score[c][1]))) {

                        // A row is listed when its name exists and either the name is non-empty or
                        // the score is not the text "null"; rows the parse never reached stay null
                        // and are skipped.
                        append(c + 1 + ". " + score[c][0] + " - " + score[c][1] + "\n");

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Back appears only once a parse has completed.
            addCommand(cmBack);
            cnt = 0;
            return;
        } catch (Exception e) {
        }

    }

        /**
         * Back returns to the menu and empties the form.
         */
        public void commandAction(Command c, Displayable d) {
        if (c == cmBack) {
            outer.state = 2;
            outer.fire=0;
            outer.display.setCurrent(outer.intro);
                while (size() > 0) {
                    delete(size() - 1);
                }
                    removeCommand(cmBack);
                   }
        }
    }
//************************************end of show score form**********************************
    static class FieldMover extends TimerTask {

    /**
     * Runs on the Timer's thread, separate from the display thread that runs paint and the key
     * handlers.
     */
    private final BookashaTemple_N60 outer;

        FieldMover(BookashaTemple_N60 midlet) {
        outer = midlet;
        }
    /**
     * Picks which screen advances this tick by state: 10 play, 15 upload, 16 score download, and
     * Intro for every other state.
     */
    public void run() {

            // During play only GameCanvas.scroll runs; Intro.scroll, which acts on fire, is not
            // called until state leaves 10.
            if (outer.state == 10) {
            outer.gameCanvas.scroll();
            } else if (outer.state == 15) {
            outer.subPts.scroll();
            }else if (outer.state == 16) {
            outer.shwScr.scroll();
            }
             else {
            outer.intro.scroll();
            }
        }
    }

    /**
     * Full-screen canvas for every screen outside play: loading, menus, text pages, level select
     * and loading, end and submit screens.
     */
    public static class Intro extends FullCanvas {
        private final BookashaTemple_N60 outer;

        public Intro(BookashaTemple_N60 midlet) {
        outer = midlet;
        }

        /**
         * Paints by state; scroll changes state in response to fire and repaints.
         */
        public void paint(Graphics g) {
            switch (outer.state) {
                // Each loading frame loads one batch and draws the progress bar.
                case 0:


                    g.setColor(255, 0, 0);
                    g.fillRect(0, 0, outer.w, outer.h);
                    // fire is cleared while loading so a key pressed early does not skip the
                    // intro.
                    outer.LoadIMG();
                    outer.fire = 0;
                    g.drawImage(outer.loading, 0, 0, 20);
                    g.setColor(0, 0, 0);
                    // The bar is count*5 pixels wide inside a frame 102 wide; at count 21 it
                    // reaches 105.
                    g.fillRect(38, 196, outer.count * 5, 8);
                    g.setColor(255, 255, 0);
                    g.drawRect(37, 195, 102, 9);
                    // Once the last batch is in, the sounds load, the intro music starts, and the
                    // game and text values are set up, which inittext does only this once.
                    if (outer.count > 20) {
                        outer.intsnd(2);
                        outer.playsnd(0);
                        outer.initpara();
                        outer.inittext();
                        outer.state = 1;

                        outer.count = 0;
                        outer.phase = 0;
                    }
                    break;
                // The title screen; phase 5, set here, lets scroll act on fire from now on.
                case 1:
                    outer.introcnt++;
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, outer.w, outer.h);
                    g.setColor(255, 255, 255);
                    g.drawImage(outer.Introi, 0, 0, 20);
                    outer.phase = 5;
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    // Anchor 33 is BOTTOM | HCENTER; the hint is skipped on every third frame so
                    // it blinks.
                    if (outer.introcnt % 3 != 0)
                    g.drawImage(outer.joystick, outer.w/2, outer.h, 33);

                    break;
                // The main menu clip is 104 pixels high from y 58, which fits MAXMN rows of fs
                // pixels. The cursor diamond swaps image on every third tick.
                case 2:           
            g.drawImage(outer.Menui, 0, 0, 20);
            g.setClip(0, 58, outer.w, 104);
            if (outer.blink % 3 != 0)
                Menu.drawMenu(g, outer.menu, 50, outer.y,outer.no , outer.dimond1, 15);
            else
                Menu.drawMenu(g, outer.menu, 50, outer.y,outer.no , outer.dimond2, 15);
            g.setClip(0,0,outer.w, outer.h);
            // The up and down arrows are drawn outside the clip so they always show.
            outer.drawArrow(g, 170,  60, 6, "u");
            outer.drawArrow(g,  167,  160, 6, "d");
            break;
        // States 3, 4, 6 and 7 draw a paged text through Menu.drawtext, with arrows only where
        // more text lies that way.
        case 3:
            g.drawImage(outer.Menui, 0, 0, 20);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("Game2play", outer.w / 2, outer.start, 17);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

            outer.nkpr = Menu.drawtext(g, outer.Game2play, outer.texts[0], outer.w, outer.h,outer.start, outer.endp, outer.fs, outer.x1, outer.y1, outer.tdif, outer.lpp);
            g.setClip(0, 0,  outer.w, outer.h);
             // Code 1 hides both arrows, 2 hides the up arrow and 8 the down arrow.
             if (outer.nkpr != 1) {
                if (outer.nkpr != 2) {
                  outer.drawArrow(g,  outer.w / 2,  outer.start + outer.fs + 2, 6, "u");
                 }
                if (outer.nkpr != 8) {
                  outer.drawArrow(g,  outer.w / 2,  outer.init + outer.endp + 3, 6, "d");
                }
            }
            break;
        case 4:
            g.drawImage(outer.Menui, 0, 0, 20);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("How2play", outer.w / 2, outer.start, 17);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

            outer.nkpr = Menu.drawtext(g, outer.How2play, outer.texts[1], outer.w, outer.h,outer.start, outer.endp, outer.fs, outer.x1, outer.y1, outer.tdif, outer.lpp);
            g.setClip(0, 0,  outer.w, outer.h);
             if (outer.nkpr != 1) {
                if (outer.nkpr != 2) {
                  outer.drawArrow(g,  outer.w / 2,  outer.start + outer.fs + 2, 6, "u");
                 }
                if (outer.nkpr != 8) {
                  outer.drawArrow(g,  outer.w / 2,  outer.init + outer.endp + 3, 6, "d");
                }
            }

            break;
        // Only the first five entries of the six are shown; slot 5 holds the sixth and lowest.
        case 5:
            g.drawImage(outer.Menui, 0, 0, 20);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("Top Score", outer.w / 2, outer.start, 17);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Player", 10, 75, 20);
            g.drawString("Score", 100, 75, 20);
            for (int i = 0; i < outer.scr.length - 1; i++) {
                g.drawString(i + 1 + "    " + outer.names[i], 12, 95 + i * 15, 20);
                g.drawString(outer.scr[i] + "", 120, 95 + i * 15, 20);
            }
            break;
        // The Hall of Fame page labels the soft keys: the left one, or key 1, opens the online
        // list, and the right one goes back.
        case 6:
            g.drawImage(outer.Menui, 0, 0, 20);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("Hall Of Fame", outer.w / 2, outer.start, 17);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        outer.nkpr = Menu.drawtext(g, outer.HallOfFame, outer.texts[2], outer.w, outer.h,outer.start, outer.endp, outer.fs, outer.x1, outer.y1, outer.tdif, outer.lpp);
            g.setClip(0, 0,  outer.w, outer.h);
        if (outer.nkpr != 1) {
            if (outer.nkpr != 2) {
              outer.drawArrow(g,  outer.w / 2,  outer.start + outer.fs + 2, 6, "u");
             }
            if (outer.nkpr != 8) {
              outer.drawArrow(g,  outer.w / 2,  outer.init + outer.endp + 3, 6, "d");
            }
        }
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.RIGHT | Graphics.TOP);
            g.drawString("Continue", 2, getHeight() - 12, Graphics.LEFT | Graphics.TOP);

            break;
        case 7:
            g.drawImage(outer.Menui, 0, 0, 20);
            g.setColor(0, 0, 0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("About", outer.w / 2, outer.start, 17);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

            outer.nkpr = Menu.drawtext(g, outer.about, outer.texts[3], outer.w, outer.h,outer.start, outer.endp, outer.fs, outer.x1, outer.y1, outer.tdif, outer.lpp);
            g.setClip(0, 0,  outer.w, outer.h);
             if (outer.nkpr != 1) {
                if (outer.nkpr != 2) {
                  outer.drawArrow(g,  outer.w / 2,  outer.start + outer.fs + 2, 6, "u");
                 }
                if (outer.nkpr != 8) {
                  outer.drawArrow(g,  outer.w / 2,  outer.init + outer.endp + 3, 6, "d");
                }
            }
            break;
        // Painting this state closes the application.
        case 8:
        outer.destroyApp(false);
        outer.notifyDestroyed();
            break;
//**********************************In-game menu*******************************************************************
         case 9:
                // The in-game menu of Exmenu, selected by no.
                g.drawImage(outer.Menui, 0, 0, 20);

            if (outer.blink % 3 != 0)
                Menu.drawMenu(g, outer.Exmenu, 50, 60,outer.no , outer.dimond1, 15);
            else
                Menu.drawMenu(g, outer.Exmenu, 50, 60,outer.no  , outer.dimond2, 15);
            break;
//**********************************Switch to the game canvas*******************************************************************
        case 10:
                // Hands the display to GameCanvas; state stays 10 so FieldMover drives it.
                outer.gamePaint = 0;
                if (outer.gameend == 1) {
                    outer.gameend = 0;
                }
                outer.display.setCurrent(outer.gameCanvas);

          break;
//**********************************Writting the values for End of game*******************************************************************
                    case 11:
                    // The end screen; the failure lines are drawn only if the game ended before
                    // clearing level 8, since a win leaves level at 9.
                    g.setColor(30, 120, 10);
                    g.fillRect(0, 0, outer.w, outer.h);
                    g.setColor(220, 220, 10);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    if (outer.level<=8){
                    g.drawString("You ran out of luck in your", outer.w / 2, 60, 17);
                    g.drawString("bid to return Bookasha\u2019s", outer.w / 2, 75, 17);
                    g.drawString("relics. Try again.", outer.w / 2, 90, 17);
                    g.drawString("", outer.w / 2, 90, 17);
                    }
                    g.drawString("Your Score",outer.w / 2, 125, 17);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                    g.drawString(outer.score+"",  outer.w / 2, 145, 17);
                        g.setColor(255, 255, 255);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("Press FIRE to continue.", outer.w / 2, outer.h-15, 17);
                    break;
//**********************************Level selection*******************************************************************
        case 12:                        
                // Lists levels 1 to openlevel with the cursor beside row no. Loading a level from
                // here always clears any cheat.
                g.drawImage(outer.Menui, 0, 0, 20);
                outer.cheat =0;
                for(int j=1; j <= outer.openlevel;j++){
                    if (outer.blink % 3 != 0)
                    g.drawImage(outer.dimond1, 30, 60+(outer.no*15)-18, 20);
                    else
                    g.drawImage(outer.dimond2, 30, 60+(outer.no*15)-18, 20);
                    g.drawString(outer.lev[j-1], 50, 60+((j-1)*15), 20);
                } 
            break;            
//**********************************Level loading*******************************************************************
        case 13:
                        g.drawImage(outer.Menui, 0, 0, 20);
                    // The level is read on the 3rd loading frame so "Loading" is already painted.
                    // fire is raised from frame 5 so the state moves on in scroll.
                    if (outer.count == 3) {
                        outer.objt.clear();
                        outer.enm.clear();
                        outer.plat.clear();
                        outer.initpara();
                        outer.readData("/a" + outer.level + ".txt");

                    }
                    outer.fire = 0;
                    outer.count++;
                    if (outer.count >= 5) {
                        outer.fire = 1;
                    }
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawString("Level " + outer.level, outer.w / 2, outer.h / 2, 17);
                    g.drawString("Loading..... ", outer.w / 2, outer.h / 2 + 20, 17);                 
                break;
                // The submit prompt: Yes on the left soft key, No on the right.
                case 14:
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, outer.w, outer.h);
                    g.setColor(255, 255, 255);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Wanna compete with ", outer.w / 2, 60, 17);
                    g.drawString("other gamers? Submit ", outer.w / 2, 75, 17);
                    g.drawString("your score now...", outer.w / 2, 90, 17);
                    g.drawString("This functionality is", outer.w / 2, 105, 17);
                    g.drawString("available  only with", outer.w / 2, 120, 17);
                    g.drawString("compatible handsets &", outer.w / 2, 135, 17);
                    g.drawString("operator networks.", outer.w / 2, 150, 17);
                    g.drawString("Yes", 5, outer.h-12, Graphics.LEFT | Graphics.TOP);
                    g.drawString("No", outer.w-15, outer.h-12, Graphics.LEFT | Graphics.TOP);
                    break;   
//************************************More games screen****************************************
            case 25:
                // The text is drawn twice, first in white one pixel lower and to the right, then
                // in black, so it gets a shadow.
                case 26:
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 0, outer.w, outer.h);
                    g.drawImage(outer.Menui, 0, 0, 20);
                    g.setColor(255, 255, 255);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawString("Download more games at ", outer.w / 2 + 1, 61, 17);
                    g.drawString("http://games.pixelgrove.example", outer.w / 2 + 1, 76, 17);
                    g.drawString("or go to", outer.w / 2 + 1, 91, 17);
                    g.drawString("http://wap.pixelgrove.example", outer.w / 2 + 1, 106, 17);
                    g.drawString("on your phone browser to", outer.w / 2 + 1, 121, 17);
                    g.drawString("download games immediately", outer.w / 2 + 1, 136, 17);
                    g.setColor(0, 0, 0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawString("Download more games at ", outer.w / 2, 60, 17);
                    g.drawString("http://games.pixelgrove.example", outer.w / 2, 75, 17);
                    g.drawString("or go to", outer.w / 2, 90, 17);
                    g.drawString("http://wap.pixelgrove.example", outer.w / 2, 105, 17);
                    g.drawString("on your phone browser to", outer.w / 2, 120, 17);
                    g.drawString("download games immediately", outer.w / 2, 135, 17);

                    break;
        }
    }
         /**
          * Runs every 100 ms outside play. It acts on a pending fire only after the title screen
          * has set phase to 5, then refreshes menu labels and repaints.
          */
         public void scroll() {
        outer.blink++;
        if (outer.blink > 1000) {
           outer.blink = 0;
        }
            // Each branch that acts clears fire, so one press is consumed once.
            if (outer.fire == 1 && outer.phase == 5) {
                switch (outer.state) {
//****************************** Steps taken when intro is finished *****************************************************************************************
                    case 1:
                        outer.state = 2;
                        outer.fire = 0;
                    break;
//****************************** Steps taken when fire pressed when menu option has been selected **************************************************************
                    case 2:
                    // Leaving the main menu resets the text paging so any page opens at its top.
                    outer.kpr=false;
                    outer.tdif=0;
                    outer.nkpr=0;          
                    Menu.inittext(); 
//**********************************Start or continue the game**************************************
                    switch (outer.no) {
                        case 1:
                        // Continue resumes the game in play; otherwise a new game starts at level
                        // 1 with score 0, loaded through state 13.
                        if (outer.gameend != 1 && outer.game == 1) {             
                          outer.state = 10;
                          outer.fire = 0;
                          outer.no = 1;

                        } else {
                          outer.state = 13;
                          outer.level = 1;
                          outer.fire = 0;
                          outer.no = 1;
                          outer.score = 0;
                          outer.initpara();
                          }
                        // y1 goes back to the first line position of the text area.
                        outer.y1=outer.init;
                        break;
//**********************************Load game: choose a level**************************************
                        case 2:
                        // Load Game opens level select with the cursor on level 1.
                        outer.state = 12;
                        outer.fire = 0;
                        outer.y1=outer.init;
                        outer.level = 1;
                        outer.no = 1;
                        break;
//**********************************Cheat code entry**************************************
                        case 3:
                        // A new form is built each time so the code field starts empty and owns
                        // the shared text field.
                        outer.fire = 0;                          
                        outer.cheatForm = new Entercheat(outer);
                        outer.display.setCurrent(outer.cheatForm);
                       break;
//**********************************Game2play text**************************************************
                        case 4:
                            outer.state =3;
                            outer.fire = 0;                          
                        outer.y1=outer.init;
                        break;
//**********************************How2play text*******************************************************************
                        case 5:
                        outer.state = 4;
                        outer.fire = 0;  
                        outer.y1=outer.init;
                        break;                          
//**********************************Menu for sound*******************************************************************
                        case 6:
                        // sound 0 means on; playsnd and playsndo read it on every call.
                        if(outer.sound == 0){
                        outer.sound = 1;
                        outer.fire = 0;
                        }
                        else if(outer.sound == 1){
                        outer.sound = 0;
                        outer.fire = 0;
                        }
                        break;
//**********************************Top Score*******************************************************************
                      case 7:
                        outer.state = 5;
                        outer.fire = 0; 
                        outer.y1=outer.init;
                        break;
//**********************************Hall of Fame*******************************************************************
                        case 8:
                        outer.state = 6;                     
                        outer.fire = 0;
                        outer.y1=outer.init;
                        break;
//**********************************Download More Games****************************************
                        case 9:
                        outer.state = 25; 
                        outer.fire = 0; 
                        outer.y1=outer.init;
                        break;
//**********************************About*******************************************************************
                        case 10:
                        outer.state = 7;
                        outer.fire = 0;
                        outer.y1=outer.init;
                        break;
//**********************************Menu for exit*******************************************************************
                        case 11:
                        // Exit closes the application right away.
                        outer.state = 8;
                        outer.destroyApp(false);
                        outer.notifyDestroyed();
                        break;}
                    break;
//********************************Online Hall of Fame******************************************                        
                        case 6:
                        // FIRE on the Hall of Fame page starts the online list; cnt 1 arms its
                        // download and state 16 routes the ticks to it.
                        outer.shwScr = new ShowScore(outer);
                        outer.shwScr.cnt = 1;
                        outer.display.setCurrent(outer.shwScr);
                        outer.state = 16;                     
                        outer.fire = 0;
                        break;

//********************************Continue Menu***********************************
                    case 9:
                    // In-game menu: Continue resumes, New Game restarts at level 1 with no cheat,
                    // and Main Menu keeps the game resumable.
                    switch (outer.no) {
                        case 1:
                        outer.state = 10;
                        outer.fire = 0;
                        outer.no = 1;
                        outer.game = 1;
                        outer.gameend = 0;
                        break;
                        case 2:
                        outer.state = 13;
                        outer.level = 1;                           
                        outer.fire = 0;
                        outer.game = 0;                           
                        outer.gameend = 1;
                        outer.cheat =0;
                        outer.score = 0;
                        outer.initpara();
                        break;
                        case 3:
                        outer.state = 2;
                        outer.fire = 0;
                        outer.no = 1;
                        outer.game = 1;
                        outer.gameend = 0;
                        break;
                    }   
                    break;
//********************************Game over screen******************************************
                    case 11:
                    // FIRE on the end screen moves to the submit prompt.
                    outer.state = 14;
                    outer.fire = 0;
                    break;
//********************************Start the level chosen from the load menu******************************************
                    case 12:
                            // The cursor position is the level number, 1 to openlevel.
                            outer.state = 13;
                    outer.fire = 0;
                    outer.level=outer.no;
                    break;
//********************************Start the game once loading is done******************************************
                    case 13:
                    // Leaves loading once Intro.paint has counted 20 frames, about 2 seconds; the
                    // level file was read on frame 3.
                    if (outer.count >= 20) {
                        outer.state = 10;
                        outer.fire = 0;
                        outer.no = 1;
                        outer.count = 0;
                    }
                    break;
                case 14:
                // FIRE on the submit prompt acts as Yes.
                outer.nameForm = new Entername(outer);
                outer.display.setCurrent(outer.nameForm);
                outer.yes = true;
                outer.fire = 0;

                break;
//********************************Returning to the main menu******************************************                 
                default:
                    // FIRE on any other page returns to the main menu.
                    if (outer.state != 11) {
                            outer.state = 2;
                            outer.fire = 0;
                            outer.y1=outer.init;
                    }
                    break;
                }
            }
            // The labels are refreshed on every tick, so they follow the sound setting and the
            // game state without further calls.
            if (outer.sound == 0) {
                outer.menu[5] = "Sound (on)";
            } else {
                outer.menu[5] = "Sound (off)";
            }

            // After a finished game the first entry reads "Play again" and any cheat is dropped.
            if (outer.gameend == 1) {
                outer.menu[0] = "Play again";
                outer.cheat = 0;
            }else if (outer.game == 1) {
                outer.menu[0] = "Continue2play";
            }else {
                outer.menu[0] = "Start2play";
            }
            repaint();
        }
        
    /**
     * Handles keys through game actions; the soft keys and key 1 fall through to default, where
     * the raw key code is tested.
     */
    public void keyPressed(int keyCode) {  
          int gameAction = getGameAction(keyCode);
          switch (gameAction) {          
              case Canvas.UP:
                    // Menu.prc is cleared on UP and DOWN.
                    Menu.prc = 0;
                      // On the text pages UP moves back a page of lpp lines unless the text is
                      // already at its top (code 2).
                      if (outer.state > 2 && outer.state < 8 && outer.nkpr != 1) {

                     if (outer.nkpr != 2) {
                          outer.movetext(2,-outer.lpp);
                    }

                     break;
                     }

                    // The level cursor stops at 1.
                    if(outer.state == 12) {
                    outer.no--;
                    if(outer.no<=1)
                    outer.no=1;

                     break;
                   } 

                // UP past the first item wraps to the last one and scrolls the list to its end.
                // With 11 items, MAXMN 7 and fs 15, y becomes 60 - 75 = -15 and then 0 below, so
                // item 11 sits at 150, the bottom row.
                if(outer.state == 2) {
                    outer.no--;
                    if(outer.no<=0){
                    outer.y=60-((outer.menu.length-outer.MAXMN+1)*outer.fs);
                    outer.no=(byte)outer.menu.length;
                     }
                    // While the cursor stays at or below row MAXMN, each step up moves the list
                    // down one row so the cursor stays visible.
                    if(outer.no>=outer.MAXMN){
                    outer.y=outer.y+outer.fs;
                  }                                           
                  break;                       
                } else {
                      // In any other state UP cycles no through the in-game menu's range.
                      outer.no--;
                      if(outer.no<=0){
                      outer.no=(byte)outer.Exmenu.length;
                     }
                  }
              break;
              case Canvas.LEFT:
              case Canvas.RIGHT:
                break;
              case Canvas.DOWN:
                  // On the text pages DOWN moves forward a page unless the text is at its end
                  // (code 8).
                  if (outer.state > 2 && outer.state < 8 && outer.nkpr != 1&& outer.nkpr != 8) {
                     outer.movetext(2,outer.lpp);
                    }
                    Menu.prc = 0;
                    // The level cursor stops at openlevel.
                    if(outer.state == 12) {
                    outer.no++;
                    if(outer.no>=outer.openlevel)
                    outer.no=(byte)outer.openlevel;
                    break;
                } 
                  if(outer.state == 2) {
                    outer.no++;
                    // DOWN past the last item wraps to the first and puts the list back at y 60.
                    if(outer.no>outer.menu.length){
                    outer.y=60;
                    outer.no=1;
                    }
                    // Beyond MAXMN each step moves the list up one row. Example: no 8 gives y 45,
                    // which draws item 8 at 45 + 7*15 = 150.
                    if(outer.no>outer.MAXMN){
                    outer.y=outer.y-outer.fs;
                }
                break;
            }
                  // The in-game menu wraps from the last entry back to 1.
                  if(outer.state == 9) {
                   outer.no++;
                   if(outer.no>outer.Exmenu.length){
                   outer.no=1;             
                   }
                  }
          break;
            case Canvas.FIRE:
                    // FIRE only raises the flag; scroll acts on it on the next tick.
                    if(outer.fire==0){
                    outer.fire=1;
                    }
                break;
            default:
                // The left soft key opens the online list from the Hall of Fame page, chooses Yes
                // on the submit prompt, and otherwise acts like FIRE.
                if(keyCode == FullCanvas.KEY_SOFTKEY1){
                     // state becomes 16 here, so the fire raised below is read by scroll with
                     // state 16.
                     if(outer.state == 6) {
                    outer.shwScr = new ShowScore(outer);
                    outer.shwScr.cnt = 1;
                    outer.display.setCurrent(outer.shwScr);
                    outer.state = 16;
                    }
                    if(outer.state == 14) { 
                    outer.nameForm = new Entername(outer);
                    outer.display.setCurrent(outer.nameForm);
                    outer.yes = true;
                    break;
                    }
                    if(outer.fire==0){
                    outer.fire=1;
                    }
                    break;
                }
                // The right soft key leaves the Hall of Fame page or chooses No on the submit
                // prompt.
                if(keyCode == FullCanvas.KEY_SOFTKEY2) {
                     if(outer.state == 6) {
                     outer.state = 2;
                     outer.fire = 0;
                    break;
                    }
                   // With No, a score that beats none of the top five goes straight back to the
                   // menu. Otherwise the name is still asked for and saved locally, with yes false
                   // so no upload follows.
                   if(outer.state == 14) {
                    outer.yes = false;
                    outer.scr[5] = outer.score;
                        if (outer.score <= outer.scr[0] && outer.score <= outer.scr[1] && outer.score <= outer.scr[2] && outer.score <= outer.scr[3] && outer.score <= outer.scr[4]) {
                            outer.state = 2;
                            outer.display.setCurrent(outer.intro);
                            break;
                        }
                    outer.nameForm = new Entername(outer);
                    outer.display.setCurrent(outer.nameForm);
                       }
                   break;
                }
               // Key 1 does the same as the left soft key.
               if(keyCode == Canvas.KEY_NUM1) {
                     if(outer.state == 6) {
                    outer.shwScr = new ShowScore(outer);
                    outer.shwScr.cnt = 1;
                    outer.display.setCurrent(outer.shwScr);
                    outer.state = 16;
                    }
                    if(outer.state == 14) { 
                    outer.nameForm = new Entername(outer);
                    outer.display.setCurrent(outer.nameForm);
                    outer.yes = true;
                    break;
                    }
                    if(outer.fire==0){
                    outer.fire=1;
                    }
                        
                    }
                }
   }
    /**
     * Key releases have no effect on this screen.
     */
    public void keyReleased(int keyCode) {
        int gameAction = getGameAction(keyCode);
        switch (gameAction) {
            case Canvas.UP:
            case Canvas.LEFT:
            case Canvas.RIGHT:
            case Canvas.DOWN:
            case Canvas.FIRE:
                if (outer.checkPause == false) {
                }
                break;
        }
    }
    }

    /**
     * Resets everything that belongs to one level: camera, hero, stick, counters and the speech
     * flags. It runs before each readData and whenever a new game starts.
     */
    public void initpara() {
        levelch = 0;
        answer=3;
        gameover = 0;
        // The map is 18 rows by 66 columns of 22 pixels.
        trow = 18;
        tcol = 66;
        X = 0;
        Y = 0;
        // The hero is kept 44 pixels in from the left and 132 down from the top of the view.
        Rx = 44;
        Ry = 132;
        // hy starts far below the view; on the first frame Act clamps it to Y + 220, and the hero
        // then falls onto the nearest ground.
        hx = 44;
        hy = 1573;
        move = "StandF";
        hmfr = 0;
        // A 10 by 35 hull, the standing size Act restores.
        hero = new Hull(hx, hy, 10, 35);
        health = 80;
        collide = 0;
        // Each level starts with 5 sticks and full health of 80.
        noStick = 5;
        stickmfr = 0;
        // drawStick places and resizes this hull on the first frame it runs.
        Stick = new Hull(stickx, sticky, 15, 15);
        noM = 0;
        noD = 0;
        noR = 0;
        adde=0;
        tip = 0;
        talking = 0;
        falling = 0;
    }
    /**
     * sact is 1 while the stick or whip can hit; adde is 1 once the boss of this level has been
     * added.
     */
    byte sact, adde;
    /**
     * Frames spent in the air, reset on landing and every 11th frame.
     */
    int falling;
    /**
     * 0 none, 1 sticks are not used up, 2 no damage.
     */
    int cheat;

    /**
     * Sets the text layout and splits every text into lines. It must run only once: it appends to
     * the Vectors, and it removes the '#' marks that wrapText needs.
     */
    public void inittext() {

        // Main menu starts at x 30, y 60.
        x = 30;
        y = 60;
        start = 60;
        fs = 15;     
        init =start +22;
        tdif=0;
        nkpr=0;
        x1=10;
        y1=init;
        // Lines are about 25 characters long.
        chr=25;
        // Six lines make one page, so a page is 6*15 = 90 pixels high.
        lpp=6;
        endp=fs*lpp;
    // inittext runs once, at the end of loading, so this starts the score at 0.
    score = 0;

    // wrapText runs before '#' is replaced because it uses '#' as a forced line break. The stored
    // offsets still match the text after replacement since the length does not change.
    wrapText(texts[0],Game2play,chr);
    wrapText(texts[1],How2play,chr);
    wrapText(texts[2],HallOfFame,chr);
    wrapText(texts[3],about,chr);

    wrapText(texts[4],Tboss1,chr);
    wrapText(texts[5],Tboss2,chr);
    wrapText(texts[6],Tboss3,chr);
    wrapText(texts[7],Tboss4,chr);
    wrapText(texts[8],Ttree1,chr);
    wrapText(texts[9],Ttree2,chr);
    wrapText(texts[10],Ttree3,chr);
    wrapText(texts[11],Ttree4,chr);
    wrapText(texts[12],Tstart,chr);

    // After this, each text matches its stored offsets character for character, with spaces where
    // the breaks were.
    for (int i = 0; i < texts.length; i++) {
        texts[i] = texts[i].replace('#', ' ');
    }
 
    }

    /**
     * Returns a value in 0..range-1, raised above X when X is positive, and moved away from the
     * last result kept in rantem. The parameter X hides the camera field X. range must not be 0,
     * and while paused the result is always 0.
     */
    public int unsran(int X, int range) {
    Random rand1 = new Random();
    // A new Random per call, seeded from the clock.
    if (checkPause == false) {
      // Java's % keeps the sign of the dividend, so negatives are flipped to bring t into
      // 0..range-1.
      int t = rand1.nextInt() % range;
      if (t < 0) {
        t = -t;
      }
      
     // half is half the room left above t.
     int half=(range-t)/2;
      if (X > 0) {          
        // A value at or below X is replaced by X plus a smaller random draw. Example: range 10, X
        // 3 and t 2 give half 4 and a result of 3 plus a draw from 0..3.
        if (t <= X ) {
          t = X + unsran(0, half);
        }
      }
     // A repeat is moved by half, down when it is not below range.
     if (t == rantem) {
       if(t<range)
     t+=half;
       else if(t>=range)
     t-=half;
     }
        rantem = t;
      return t;
    }
    return 0;
   }
     /**
      * Two hex digits make each byte, and a trailing odd character is ignored. Letters are read in
      * either case.
      */
     public static byte[] hexToBytes(String str) {
        // Upper-casing lets the letter test treat 'a'..'f' like 'A'..'F'.
        str = str.toUpperCase();
        // Odd length drops the last character, by integer division.
        byte[] ba = new byte[str.length() / 2];
        for (int j = 0, i = 0, len = str.length() / 2; len > 0; len--) {
            // High nibble first. Example: "1aF0" gives 0x1A and 0xF0, which is -16 as a signed
            // byte.
            int a = (str.charAt(i) >= '0' && str.charAt(i) <= '9'
                    ? str.charAt(i) - '0'
                    : str.charAt(i) - 'A' + 10);
            a *= 16;
            a += (str.charAt(i + 1) >= '0' && str.charAt(i + 1) <= '9'
                    ? str.charAt(i + 1) - '0'
                    : str.charAt(i + 1) - 'A' + 10);
            ba[j] = (byte) a;
            i += 2;
            ++j;
        }
        return ba;
    }

    // Reads a tone resource into buf and builds a Nokia Sound from it
    public static Sound loadSound(MIDlet midlet, String name, byte[] buf) {
        // Returns null when the resource is missing or the tone fails to parse; callers check for
        // null before playing.
        try {
            DataInputStream dis = new DataInputStream(midlet.getClass().getResourceAsStream(name));
            // A single read of at most buf.length bytes (200) is taken as the whole tone file, so
            // longer files are cut short.
            byte[] data = new byte[dis.read(buf)];
            System.arraycopy(buf, 0, data, 0, data.length);
            // FORMAT_TONE tells the Sound class the bytes are a tone sequence.
            Sound s = new Sound(data, Sound.FORMAT_TONE);
            dis.close();
            return s;
        } catch (Exception e) {
            e.printStackTrace();
            // The error is printed and the caller gets null.
            return null;
        }
    }

//**********************************************Variable Declaration for sound******************************************

    private static Player snd[]                    = new Player[2];
   
    /**
     * Streams handed to the two music players.
     */
    public InputStream[] istream =new InputStream[2];
    /**
     * Index 0 is the intro music and index 1 the in-game music, both MIDI.
     */
    String[]    sndnm = new String[]    {"/intro.mid", "/bg.mid"};
    String[]    sndty = new String[]    {"audio/midi", "audio/midi"};
    /**
     * Shared read buffer for loadSound; its 200-byte size caps each tone file.
     */
    byte[] soundBuf = new byte[200];
    /**
     * Three one-shot tones, loaded from the files in sndnmo.
     */
    Sound[] sndo = new Sound[3];

		/**
		 * From the call sites: index 0 plays for attacks, 1 for diagonal jumps and 2 for pickups.
		 */
		String[]    sndnmo =new String[]{"/fall.ott", "/jump.ott", "/score.ott"};
    /**
     * Builds the two music players and the three tones once, at the end of loading. The parameter
     * is not read.
     */
    public void intsnd(int limt){

 // realize and prefetch do the slow setup now so start later begins without delay; a player that
 // fails stays null, and playsnd's catch absorbs that.
 for (int i=0;i<=1;i++)
    { 
    	try{
            istream[i] = this.getClass().getResourceAsStream(sndnm[i]);
            snd[i] = Manager.createPlayer(istream[i],sndty[i]);
            snd[i].realize();
            snd[i].prefetch();
		}
		catch(Exception e){e.printStackTrace();}
    }

 	// A tone that fails to load stays null, which playsndo checks.
 	for(int i=0;i<=2;i++) {
		sndo[i] = loadSound(this, sndnmo[i], soundBuf);
	}

  }
//**********************************************End of sound******************************************************************
    public void playsndo(int a){
        // Tones follow the same switch as the music: sound 0 means on. A tone that failed to load
        // stays silent.
        if(sound==0 && sndo[a]!=null){
            // play(1) plays the tone once.
            sndo[a].play(1);
        }
       }

  public void playsnd(int a){
		    // Called every game frame with index 1, so toggling sound takes effect within one
		    // frame; Player.start on a player already playing returns at once.
		    try {
		        // snd index 0 is intro music and 1 is game music. Sound 0 means on, so a player
		        // that is not closed is started; otherwise it is stopped.
		        if(sound != 0){
		            snd[a].stop();
		        }
              else  if(sound==0 && snd[a].getState() != Player.CLOSED){
		            snd[a].start();
		        }
		    }
		    catch (Exception E) {}
    }

 /**
  * Type 2 moves the text scroll by yq lines and passes it to Menu's static fields for the next
  * drawtext. Example: FIRE in a speech passes 3, and UP on a page passes -lpp, which is -6.
  */
 public void movetext(int type, int yq) {

        switch(type){
        case 1:
        // Type 1 moves y1 by yq pixels and jumps it to h - 30 when the text's last line would meet
        // the title line.
        if(kpr==false){
        y1 += yq;
        if(state!=6){
        if(y1 + len[state-3]/chr*fs+10 == start + fs + 5) y1 = h - 30;
        }else{
        if(y1 + len[2]/chr*fs+10 == start + fs + 5) y1 = h - 30;
        }
    }
        break;
        // tdif accumulates; Menu.inittext is the reset used when a speech closes.
        case 2:
        tdif += yq;
        Menu.lnno=tdif;
        Menu.txend=tdif;
        Menu.mv=true;
        break;
        default: break;
    }
     }

 /**
  * Draws an arrow image for "r", "l", "u" or "d". The strings are compared by identity, which
  * holds because callers pass literals. Only the up arrow is shifted left by a/2.
  */
 public void drawArrow(Graphics g,int x, int y, int a,String i){
   if(i=="r") g.drawImage(trir, x,  y + a/2, 20);
   if(i=="l") g.drawImage(tril, x,  y + a/2, 20);
   if(i=="u") g.drawImage(triu, x - a/2,  y, 20);
   if(i=="d") g.drawImage(trid, x,  y, 20);
   }

    /**
     * Images of the menus, title, loading screen, arrows, game over card and the joystick hint,
     * loaded in the first batch of LoadIMG.
     */
    Image Introi,Menui,hash,loading,trir,triu,trid,tril,Gover,joystick;
    /**
     * Set to 1 by FIRE, the left soft key or key 1 on Intro, and by Intro state 13 after five
     * loading frames; Intro.scroll consumes it and sets it back to 0.
     */
    int fire;
         
}
