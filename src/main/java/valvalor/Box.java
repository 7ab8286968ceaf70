/*
 * Draws a rectangle outline from two mouse points. click sets the first corner, drag and release
 * move the opposite corner, and draw outlines the span in the chosen color.
 */
package valvalor;

import java.awt.Color;
import java.awt.Graphics;

public class Box implements DrawItem{
int x1=0,y1=0;
int x2=0,y2=0;
Color myColor=Color.black;
public boolean touch(int x ,int y){
return false;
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
  // Corners may come in any order: click(50,40) then release(10,20) draws at (10,20), 40 wide and
  // 20 high.
  int x=Math.min(x1,x2);
  int y=Math.min(y1,y2);
  int w=Math.abs(x2-x1);
  int h=Math.abs(y2-y1);
  g.setColor(myColor);
  g.drawRect(x,y,w,h);
}
public String dump(){
  return "Box-box_X1="+x1+"\n"+
         "Box-box_Y1="+y1+"\n"+
         "Box-box_X2="+x2+"\n"+
         "Box-box_Y2="+y2+"\n";
}
}
