package valvalor;

import java.awt.Color;
import java.awt.Graphics;

public class Line implements DrawItem{
int x1=0,y1=0;
int x2=0,y2=0;
Color myColor=Color.black;
/**
 * A hit is when the point's fractional position along x and along y agree within 0.1 and lies
 * between the ends; on an axis the line does not span, the point must lie exactly on it.
 */
public boolean touch(int x ,int y){
  System.out.println("TouchLine ?");
  int fromx=(x-x1);
  int fromy=(y-y1);
  // From (0,0) to (10,20), point (5,10) gives sx=sy=0.5, so it touches.
  double sx=(double)fromx/(x2-x1);
  double sy=(double)fromy/(y2-y1);
  if(x2==x1&&fromx==0) sx=(y2==y1)?0:sy;
  if(y2==y1&&fromy==0) sy=sx;
  double dif=Math.abs(sx-sy);
  System.out.println("TouchLine "+dif);
  return (dif<0.1&&sx>=0&&sx<=1);

 }

public void click(int x ,int y){
  x1=x;y1=y;
}

public void drag(int x ,int y){
  x2=x;y2=y;
}

public void release(int x ,int y){
 x2=x;y2=y;
}
public void setColor(Color color){
  myColor=color;
}
public void draw(Graphics g){
  draw(g,false);
}

public void draw(Graphics g,boolean selected){
  // Only lines show selection, drawn in red.
  g.setColor(selected?Color.red:myColor);
  g.drawLine(x1,y1,x2,y2);
}
public String dump(){
  return "Line-line_X1="+x1+"\n"+
         "Line-line_Y1="+y1+"\n"+
         "Line-line_X2="+x2+"\n"+
         "Line-line_Y2="+y2+"\n";
}

}
