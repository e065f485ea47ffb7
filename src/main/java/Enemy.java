/**
 * Places an enemy on a 22-pixel grid from row and column, and picks its hull size, starting state
 * `mov` and `life` by its kind `id`. `update` then runs once per tick. It wraps the shared timer
 * `et` through 0..100 and steps the frame counter `mfr`. It also moves `x`, `y` and the hull for
 * each kind. `DieF` and `HitF` states override every kind's own behaviour. Attacks start when `et`
 * is divisible by a kind-specific number. For `gl` and `gr`, `r` and `c` are pixel coordinates
 * rather than grid cells.
 */
class Enemy {
    String id;
    int x,y;
    int row,col;
    Hull bound;
    String mov;
    int mfr;
    int Hmax,Vmax,t;
    int et,life;
    
    public Enemy(String id,int r,int c){
    this.id=id;
    row=r;
    col=c;
    // Grid to pixels: row 3, col 5 gives x=110, y=66.
    x=col*22;
    y=row*22;
    et=0;
if(id.equals("gl") || id.equals("gr")){x=r;y=c;bound=new Hull(x,y,22,22);if(id.equals("gl"))mov="l";
else if(id.equals("gr"))mov="r";life=1;}
    if(id.equals("l")){
    bound=new Hull(col*22,row*22,22,66);
    y=row*22;
    x=col*22;
    mfr=0;mov="StandF";life=8;}
    if(id.equals("k")){
    bound=new Hull(col*22,row*22,22,44);
    y=row*22;
    x=col*22;
    mfr=0;mov="StandF";life=6;}
    if(id.equals("r")){
    // Hull starts one tile above the cell, 44 wide and 88 tall; `life` keeps its default 0.
    bound=new Hull(col*22,row*22-22,44,88);
    y=row*22;
    x=col*22;
    mfr=0;mov="StandF";}
    if(id.equals("a")){
    bound=new Hull(col*22,row*22,22,44);
    y=row*22;
    x=col*22;
    mfr=0;mov="StandF";life=5;}
if(id.equals("f")){
    bound=new Hull(col*22,row*22,22,44);
    y=row*22;
    x=col*22;
    mfr=0;mov="StandF";life=5;}
if(id.equals("v")){
    bound=new Hull(col*22,row*22,22,32);
    // Drawn 5 px right of and 12 px above its cell; the hull keeps the unshifted cell origin.
    y=row*22-12;
    x=col*22+5;
    mfr=0;mov="l";life=1;}
    if(id.equals("c")){
    // Hull starts 3 px left of the cell, while `x` and `y` keep their grid values.
    bound=new Hull(col*22-3,row*22,26,44);
    mfr=0;mov="l";life=1;}
if(id.equals("q")){
    bound=new Hull(col*22,row*22-11,22,33);
    // `t` is a horizontal offset that sweeps between 0 and `Hmax` in `update`.
    mfr=0;Hmax=88;t=0;mov="r";life=2;}
}
    
   public void update(){
       ++et;
       if(et>100)et=0;
       // A hit plays frames 1..3 and then returns to `StandF`; a dying enemy loops frames 0..6 and
       // does nothing else.
       if(mov=="DieF"){++mfr;if(mfr>6)mfr=0;}
       else if(mov=="HitF"){++mfr;if(mfr>3){mfr=0;mov="StandF"; }}
       else if(id.equals("gl") || id.equals("gr")){
       if(mov=="r"){x+=5;bound.x+=5;}
       else if(mov=="l"){x-=5;bound.x-=5;}
       }
       else if(id.equals("a")){
       if(mov=="StandF"){++mfr;if(mfr>1)mfr=0;}
       if(mov=="Att"){++mfr;if(mfr>9){mfr=0;mov="StandF";}}
       if(mov=="StandF"){if(et%30==0){mov="Att";mfr=0;}}
       // During frames 2..5 the hull stretches left 15 px per frame while its right edge stays at
       // x+22: mfr=4 gives bound.x=x-45, w=67.
       if(mfr<=5 && mfr>1){ bound.x=x-15*(mfr-1);bound.w=x-bound.x+22;}else{bound.x=x;bound.w=22;}
       }
       else if(id.equals("l")){
       if(mov=="StandF"){++mfr;if(mfr>1)mfr=0;}
       else if(mov=="Att"){++mfr;if(mfr>9){mfr=0;mov="StandF";}}
       else if(mov=="Att2"){++mfr;if(mfr>9){mfr=0;mov="StandF";}}
       else if(mov=="Att3"){++mfr;if(mfr>9){mfr=0;mov="StandF";}}
       // Divisors are tried in order 31, 43, 37, so at et=0 every one matches and `Att` wins.
       if(mov=="StandF" && et%31==0){mov="Att";mfr=0;}
       else if(mov=="StandF" && et%43==0){mov="Att2";mfr=0;}
       else if(mov=="StandF" && et%37==0){mov="Att3";mfr=0;}
       // The lunge moves 15 px left on frames 1..4 and 15 px right on frames 5..8, ending where it
       // began.
       if(mov=="Att"){if(mfr>0 && mfr<5)x-=15;else if(mfr>=5 && mfr<=8)x+=15;bound.x=x;}
        else if(mov=="Att2"){
         if(mfr<=5 && mfr>1){ bound.x=x-15*(mfr-1);bound.w=x-bound.x+22;}else{bound.x=x;bound.w=22;}}
         else if(mov=="Att3"){
         if(mfr<=5 && mfr>1){ bound.x=x-15*(mfr-1);bound.w=x-bound.x+22;}else{bound.x=x;bound.w=22;}}
       }

       else if(id.equals("f")){
       if(mov=="StandF"){++mfr;if(mfr>1)mfr=0;}
       if(mov=="Att"){++mfr;if(mfr>9){mfr=0;mov="StandF";}}
       if(mov=="StandF"){if(et%30==0){mov="Att";mfr=0;}}
       // This runs in every state, but in `StandF` `mfr` is only 0 or 1, so the enemy moves only
       // while attacking: 45 px out on frames 2..4 and back on 5..7.
       if(mfr>1 && mfr<5)x-=15;else if(mfr>=5 && mfr<8)x+=15;
       bound.x=x;
       }
       else if(id.equals("k")){
       if(mov=="StandF"){++mfr;if(mfr>1)mfr=0;}
       if(mov=="Att"){++mfr;if(mfr>7){mfr=0;mov="StandF";}}
       if(mov=="StandF"){if(et%30==0){mov="Att";mfr=0;}}
       if(mfr<=5 && mfr>1){ bound.x=x-15*(mfr-1);bound.w=x-bound.x+22;}else{bound.x=x;bound.w=22;}
        // `life` grows by one at et=0, 40 and 80.
        if(et%40==0)++life;
       }
              else if(id.equals("q")){ 
              if(mov=="StandF"){if(et%10==0){mov="l";mfr=0;}}
       // `t` changes by 1 per tick and turns once it passes the ends, reaching 89 or -1 for a
       // single tick.
       if(mov=="r"){++mfr;if(mfr>1)mfr=0;++t;if(t>Hmax){mov="l";}}
        else if(mov=="l"){++mfr;if(mfr>1)mfr=0;--t;if(t<0){mov="r";}}
       x=22*col+t;
       bound.x=x;}
       else if(id.equals("v")){
       // Runs a 36-frame cycle: it rises 2 px on frames 11..13 and falls 2 px on frames 18..20, so
       // its net drift is zero.
       ++mfr;if(mfr>35)mfr=0;
       if(mfr>10 && mfr<14){y-=2;}
       if(mfr>17 && mfr<21){y+=2;}
       bound.y=y;
       }
    }
    
}
