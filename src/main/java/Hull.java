/**
 * Holds an axis-aligned rectangle. `colli` reports a hit when any of `b`'s four corners or its
 * centre lies strictly inside this rectangle, so points exactly on an edge do not count.
 */
class Hull{
    int x,y;
    int w,h;
    
   
    public Hull(int x,int y,int w,int h){
        this.x=x;
        this.y=y;
        this.w=w;
        this.h=h;
    }

    
      public boolean colli(Hull b){
              if(b.x>x && b.x<x+w && b.y>y && b.y<y+h){ return true;}
        else if(b.x+b.w>x && b.x+b.w<x+w && b.y>y && b.y<y+h){return true;}
        else if(b.x+b.w>x && b.x+b.w<x+w && b.y+b.h>y && b.y+b.h<y+h){return true;}
        else if(b.x>x && b.x<x+w && b.y+b.h>y && b.y+b.h<y+h){return true;}
        else if(b.x+b.w/2>x && b.x+b.w/2<x+w && b.y+b.h/2>y && b.y+b.h/2<y+h){return true;}
        else return false;
    }
 
}
