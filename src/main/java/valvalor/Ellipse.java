/*
 * Draws an ellipse inside the box spanned by two mouse points. click sets one corner, and drag and
 * release set the other. draw outlines a full arc, and dump reports the center and radii.
 */
package valvalor;

import java.awt.Color;
import java.awt.Graphics;

public class Ellipse implements DrawItem{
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
  int x=Math.min(x1,x2);
  int y=Math.min(y1,y2);
  int w=Math.abs(x2-x1);
  int h=Math.abs(y2-y1);
  g.setColor(myColor);
  g.drawArc(x,y,w,h,0,360);
}
public String dump(){
  // Integer division truncates: corners (0,0) and (7,4) give center (3,2), HRadius 3 and VRadius
  // 2.
  return "Ellipse-CenterX="+(x1+x2)/2+"\n"+
         "Ellipse-CenterY="+(y1+y2)/2+"\n"+
         "Ellipse-HRadius="+(Math.abs(x1-x2)/2)+"\n"+
         "Ellipse-VRadius="+(Math.abs(y1-y2)/2)+"\n";

}
}
