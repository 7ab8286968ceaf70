/*
 * Contract for a mouse-built shape: click starts it, drag and release reshape it, and dump reports
 * its geometry as text.
 */
package valvalor;

import java.awt.Color;
import java.awt.Graphics;

public interface DrawItem{
public boolean touch(int x ,int y);
public void click(int x ,int y);
public void drag(int x ,int y);
public void release(int x ,int y);
public void setColor(Color color);
public void draw(Graphics g);
public void draw(Graphics g,boolean selected);
public String dump();
}
