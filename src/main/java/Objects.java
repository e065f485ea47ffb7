/**
 * Grid-placed items with a 22x22 hull for ids `g`, `d`, `i`, `m` and `s`. `update` cycles `d`
 * through frames 0..3 and `g` through 0..2. `m` jumps 30 px up and back down, then loops frames
 * 6..8 without moving. `s` bobs 2 px, and its hull follows.
 */
class Objects {
    String id;
    int x,y;
    int row,col;
    Hull bound;
    String mov;
    int mfr;
    
    public Objects(String id,int r,int c){
    this.id=id;
    row=r;
    col=c;
    x=col*22;
    y=row*22;
    if(id.equals("g")){bound=new Hull(col*22,row*22,22,22);mfr=0;}
    if(id.equals("d")){bound=new Hull(col*22,row*22,22,22);mfr=0;}
    if(id.equals("i")){bound=new Hull(col*22,row*22,22,22);mfr=0;}
    if(id.equals("m")){bound=new Hull(col*22,row*22,22,22);mfr=0;}
    if(id.equals("s")){bound=new Hull(col*22,row*22,22,22);mfr=0;}

}
    
   public void update(){
       if(id.equals("d")){++mfr;if(mfr>3)mfr=0;}
       if(id.equals("g")){++mfr;if(mfr>2)mfr=0;}
       if(id.equals("m")){
       ++mfr;if(mfr>8)mfr=6;
       if(mfr<4){y-=10;}
       if(mfr>2 && mfr<6){y+=10;}
       }
       if(id.equals("s")){
       ++mfr;if(mfr>5)mfr=0;
       if(mfr<3){y-=2;}else{y+=2;}
       bound.y=y;
       }
    }
    
}
