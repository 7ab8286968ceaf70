/*
 * Draws a circle from a mouse gesture. click sets the center, and drag and release set the radius
 * as the distance to the pointer. draw outlines it in the chosen color.
 */
package valvalor;

import java.awt.Color;
import java.awt.Graphics;

public class Circle implements DrawItem{
int x1=0,y1=0;
int r=0;
Color myColor=Color.black;
public boolean touch(int x ,int y){
return false;
}

public void click(int x ,int y){
  x1=x;y1=y;
}

public void drag(int x ,int y){
  setR(x,y);
}

public void release(int x ,int y){
setR(x,y);
}
public void setColor(Color color){
  myColor=color;
}
public void draw(Graphics g){
  draw(g,false);
}

public void draw(Graphics g,boolean selected){
  g.setColor(myColor);
  // A full 360-degree arc in the square of side 2r around the center gives the circle.
  g.drawArc(x1-r,y1-r,2*r,2*r,0,360);
}

private void setR(int x,int y){
  int dx=x-x1;
  int dy=y-y1;
  // The distance is truncated: center (0,0) and pointer (3,4) give r=5.
  double len=Math.sqrt(dx*dx+dy*dy);
  r=(int)len;
}
public String dump(){
  return "Circle-CenterX="+x1+"\n"+
         "Circle-CenterY="+y1+"\n"+
         "Circle-Radius="+r+"\n";
}
}
