/*
 * Static MIDP drawing helpers. `drawMenu` draws a vertical list, and `drawHmenu` draws only the
 * selected item after a short delay. `drawtext` draws a window of lines, where `v` holds Integer
 * end indices into `sl` and `v.capacity()` serves as the line count. `drawchrtext` reveals text
 * one character per call using static fields that persist between calls, so call `inittext` before
 * starting a new text.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every field is static, so only one text reveal can run at a time.
 */
class Menu{
    static int chrno=0,lnno=0,txend=0,tstart=0,prc=0;
    static byte nkpr;
    static boolean mv=true;
    static int tmh=0,cnt=0;
    static boolean sts=true;
    
    /**
     * `selected` is 1-based; that row is drawn blue, with `cur` placed 20 px left and 3 px up.
     * Rows are `s` px apart, and anchor 20 is TOP|LEFT.
     */
    public static void drawMenu(Graphics g,String[] items,int x,int y,byte selected,Image cur,int s){
        g.setFont(Font.getFont		(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
        
        for (int i = 0; i < items.length; i++){
            if(i==selected-1){
            g.setColor(0,0,255);
            g.drawString(items[i], x, y+(i*s),20);
            g.drawImage(cur,x-20,(y+i*s)-(3),20);
            
        }else{g.setColor(0,0,0);g.drawString(items[i], x, y+(i*s),20);}
        }
        
    }
    public static void drawHmenu(Graphics g,String[] items,int x,int y,byte selected){
        // Draws nothing on the first four calls; `prc` is not reset by `inittext`. Anchor 17 is
        // TOP|HCENTER.
        if(prc<=3){++prc;}
        else{
        g.setFont(Font.getFont		(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
        g.setColor(205, 255, 0);
        g.drawString(items[selected-1], x, y,17);
        }}
    public	static void inittext(){
   chrno=0;lnno=0;txend=0;tstart=0;mv=true;
}
    
    public static byte drawtext(Graphics g,Vector v,String sl,int wx,int wy,int ww,int wh,byte Fh,int x,int y,int tst,int wl){
        int tnte=0;
        byte ks=0;
        int tst1=tst;
        tnte=tst1+wl;
        if(v.capacity()<=wl){tnte=v.capacity();tst=0;tst1=0;ks=1;}
        else if(tnte>=v.capacity()){tnte=v.capacity();ks=8;}
        else if(tst<=0){tst=0;tst1=0;tnte=tst1+wl;ks=2;}
        g.setFont(Font.getFont		(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        for(int k=tst;k<tnte;k++){
        if(k==0)g.drawString(sl.substring(0,((Integer)v.elementAt(k)).intValue()),x,y+(k-tst1)*Fh,20);
        else{
        g.drawString(sl.substring(((Integer)v.elementAt(k-1)).intValue(),((Integer)v.elementAt(k)).intValue()),x,y+(k-tst1)*Fh,20);
        }
        }
        return ks;
    }
    

    public static byte drawchrtext(Graphics g,Vector v,String sl,int wx,int wy,int ww,int wh,byte Fh,int x,int y,int tst,int wl){
        // the static tstart is the first line drawn; tst keeps the drawing offset
        tstart=tst;
        // The same order and codes as in `drawtext` apply, but `txend` (the count of completed
        // lines) stands in for the window end.
        if(v.capacity()<=wl){tstart=0;nkpr=1;}
        else if(txend>=v.capacity()){txend=v.capacity();nkpr=8;}
        else if(tstart<=0){tstart=0;nkpr=2;}
        else{nkpr=0;}     
        g.setFont(Font.getFont		(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        
        // reveal the current line one character per call
        if(mv && lnno<v.capacity()){
        nkpr=1;
        if(chrno<((Integer)v.elementAt(lnno)).intValue()){++chrno;
        if(lnno==0)g.drawString(sl.substring(0,chrno),x,y+(lnno-tst)*Fh,20);
        else{
       g.drawString(sl.substring(((Integer)v.elementAt(lnno-1)).intValue(),chrno),x,y+(lnno-tst)*Fh,20);}
        }
        else{
        ++lnno;++txend;chrno=((Integer)v.elementAt(lnno-1)).intValue();if(txend>=v.capacity())txend=v.capacity();if(lnno>=tst+wl || lnno>=v.capacity()){mv=false;}}}
        
        
        // Redraws the completed lines from `tstart` to `txend`-1 on each call, alongside the
        // partial line.
        for(int k=tstart;k<txend;k++){
        if(k==0){g.drawString(sl.substring(0,((Integer)v.elementAt(k)).intValue()),x,y+(k-tst)*Fh,20);
        }
        else{
        g.drawString(sl.substring(((Integer)v.elementAt(k-1)).intValue(),((Integer)v.elementAt(k)).intValue()),x,y+(k-tst)*Fh,20);
        }
        }
        return nkpr;
        }
}
