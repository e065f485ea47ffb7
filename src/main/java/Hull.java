class Hull{
    int x,y;
    int w,h;
    Hull self;
    
   
    public Hull(int x,int y,int w,int h){
        this.x=x;
        this.y=y;
        this.w=w;
        this.h=h;
        // self is always this object.
        self=this;
    }

    
      /**
       * True when a corner or the centre of b lies strictly inside this hull. Strict bounds mean
       * touching edges do not count, and b fully containing this hull is missed unless b's centre
       * falls inside.
       */
      public boolean colli(Hull b){
              if(b.x>self.x && b.x<self.x+self.w && b.y>self.y && b.y<self.y+self.h){ return true;}
        else if(b.x+b.w>self.x && b.x+b.w<self.x+self.w && b.y>self.y && b.y<self.y+self.h){return true;}
        else if(b.x+b.w>self.x && b.x+b.w<self.x+self.w && b.y+b.h>self.y && b.y+b.h<self.y+self.h){return true;}
        else if(b.x>self.x && b.x<self.x+self.w && b.y+b.h>self.y && b.y+b.h<self.y+self.h){return true;}
        else if(b.x+b.w/2>self.x && b.x+b.w/2<self.x+self.w && b.y+b.h/2>self.y && b.y+b.h/2<self.y+self.h){return true;}
        else return false;
    }
 
}
