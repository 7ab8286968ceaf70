/*
 * Checks the shape classes on their own, without a frame: Line's hit test, how Box and Ellipse
 * draw when dragged backwards (read back as pixels), and the integer arithmetic in the text dumps
 * of Circle and Ellipse.
 */
package valvalor;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The rules that drawing and selecting shapes rest on. */
public class ShapesTest
{
	@Test
	public void lineTouchHitsAlongTheLineOnly()
	{
		Line line = new Line();
		line.click(0, 0);
		line.release(10, 20);
		assertTrue(line.touch(5, 10));
		// (5,2) is off the line. (15,30) lies on the line extended past (10,20), so touch covers
		// the segment only.
		assertFalse(line.touch(5, 2));
		assertFalse(line.touch(15, 30));
		// The horizontal and vertical cases cover zero and undefined slope.
		line.release(10, 0);
		assertTrue(line.touch(5, 0));
		line.release(0, 20);
		assertTrue(line.touch(0, 5));
		assertFalse(line.touch(1, 5));
	}

	@Test
	public void boxAndEllipseNormaliseCornersDraggedBackwards()
	{
		BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		DrawItem box = new Box();
		box.click(50, 40);
		box.release(20, 10);
		box.draw(image.getGraphics());
		// Both corners are black, so the corners are ordered before drawing.
		assertEquals(Color.black.getRGB(), image.getRGB(20, 10));
		assertEquals(Color.black.getRGB(), image.getRGB(50, 40));

		image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
		DrawItem ellipse = new Ellipse();
		ellipse.click(50, 40);
		ellipse.release(20, 10);
		ellipse.draw(image.getGraphics());
		// The ellipse spans 20..50 by 10..40. Its left point (20,25) and bottom point (35,40) must
		// be set.
		assertEquals(Color.black.getRGB(), image.getRGB(20, 25));
		assertEquals(Color.black.getRGB(), image.getRGB(35, 40));
	}

	@Test
	public void circleRadiusIsTruncatedDistanceFromFixedCenter()
	{
		Circle circle = new Circle();
		circle.click(10, 10);
		circle.drag(40, 40);
		// The release point overrides the drag. Offset (3,4) gives 5, and (1,1) gives 1.41,
		// truncated to 1.
		circle.release(13, 14);
		assertEquals("Circle-CenterX=10\nCircle-CenterY=10\nCircle-Radius=5\n", circle.dump());
		circle.release(11, 11);
		assertTrue(circle.dump().endsWith("Radius=1\n"));
	}

	@Test
	public void ellipseDumpGivesTruncatedCenterAndRadii()
	{
		Ellipse ellipse = new Ellipse();
		ellipse.click(15, 30);
		ellipse.release(10, 19);
		// Centre ((15+10)/2, (30+19)/2) gives 12 and 24. The radii are 5/2 = 2 and 11/2 = 5.
		assertEquals("Ellipse-CenterX=12\nEllipse-CenterY=24\nEllipse-HRadius=2\nEllipse-VRadius=5\n", ellipse.dump());
	}
}
