/**
 * Grid-placed solids whose hull size depends on the single-letter `id`. A numeric `id` gives a
 * platform that many tiles wide and 44 tall, so "3" gives a 66x44 hull. `C` gets no hull. `update`
 * cycles the `O` frames. It slides `M` horizontally and `A` vertically by `hmax`, 3 px per tick.
 * When `hmax` passes 110 it jumps to 88 and reverses. Because the two direction checks are
 * separate `if`s, the tick that turns also steps back, giving 85.
 */
class Platform {
    String id;
    int x,y;
    int row,col;
    Hull bound;
    String mov;
    int mfr,hmax;
    
    public Platform(String id,int r,int c){
    this.id=id;
    row=r;
    col=c;
    x=col*22;
    y=row*22;
    mfr=0;hmax=0;mov="l";
    if(id.equals("Z")){
    bound=new Hull(col*22,row*22,22,72);}
    else if(id.equals("F")){
    bound=new Hull(col*22,row*22,1,1);
    }else if(id.equals("X")){
    bound=new Hull(col*22+22,row*22,22,72);
    }else if(id.equals("Y")){
    bound=new Hull(col*22,row*22,22,72);
    }else if(id.equals("H")){
    bound=new Hull(col*22,row*22,2,2);
    }else if(id.equals("K")){
    bound=new Hull(col*22,row*22,100,226);
    }else if(id.equals("W")){
    bound=new Hull(col*22+5,row*22+11,34,72);
    }else if(id.equals("B")){
    bound=new Hull(col*22,row*22,66,11);}
     else if(id.equals("R")){
    bound=new Hull(col*22,row*22,66,11);}
        else if(id.equals("A")){
    bound=new Hull(col*22,row*22,66,11);
    y=row*22;
    mov="u";hmax=0;}
     else if(id.equals("T")){
    bound=new Hull(col*22,row*22,22,384);
    }
     else if(id.equals("D")){
    bound=new Hull(col*22,row*22,44,44);
    }
     else if(id.equals("S")){
    bound=new Hull(col*22,row*22,40,44);
    }
     else if(id.equals("C")){
    // "C" gets no hull
    }
     else if(id.equals("O")){
    bound=new Hull(col*22+10,row*22,46,11);mfr=0;}
    else if(id.equals("M")){
    bound=new Hull(col*22,row*22+11,44,22);mfr=1;mov="r";hmax=0;}
    else{
    bound=new Hull(col*22,row*22,22*Integer.parseInt(id),44);}
}
    
   public void update(){
       if(id.equals("O")){++mfr;if(mfr>3)mfr=0;}
       else 
       if(id.equals("M")){
       ++mfr;if(mfr>2)mfr=0;
       if(mov=="r"){hmax+=3;if(hmax>110 ){hmax=88;mov="l";}}
       if(mov=="l"){hmax-=3;if(hmax<0){hmax=0;mov="r";}}
       x=col*22+hmax;
       bound.x=x;
       }
        else if(id.equals("A")){
       if(mov=="d"){hmax+=3;if(hmax>110){hmax=88;mov="u";}}
       if(mov=="u"){hmax-=3;if(hmax<0){hmax=0;mov="d";}}
       y=row*22+hmax;
       bound.y=y;
       }
    }
    
}
