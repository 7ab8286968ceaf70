/*
 * Drives a fresh MainFrame the way a user would and checks what each action changes. It calls the
 * frame's mouse handlers directly, clicks its menu items and buttons with doClick, and then
 * inspects the shape list, the selection, the text fields or the lines that reach a socket. JUnit
 * builds a new instance for each test, so every test starts from an empty frame. The network tests
 * listen on loopback port 9900, so they need that port free.
 */
package valvalor;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** One test for each thing the window offers, driving a MainFrame as a user does. */
public class MainFrameTest
{
	MainFrame frame = new MainFrame();

	/**
	 * Only the four handled ids reach the frame. Any other id builds an event and then drops it.
	 */
	void mouse(int id, int x, int y)
	{
		// The event comes from jPanel1 with time and modifiers 0, a click count of 1 and no popup
		// trigger.
		MouseEvent e = new MouseEvent(frame.jPanel1, id, 0, 0, x, y, 1, false);
		if (id == MouseEvent.MOUSE_PRESSED) frame.mousePressed(e);
		if (id == MouseEvent.MOUSE_DRAGGED) frame.mouseDragged(e);
		if (id == MouseEvent.MOUSE_RELEASED) frame.mouseReleased(e);
		if (id == MouseEvent.MOUSE_EXITED) frame.mouseExited(e);
	}

	/**
	 * Chooses the tool first so that the press creates that kind of shape, then finishes with a
	 * release at the drag point.
	 */
	void draw(String tool, int x1, int y1, int x2, int y2)
	{
		frame.jComboBox1.setSelectedItem(tool);
		mouse(MouseEvent.MOUSE_PRESSED, x1, y1);
		mouse(MouseEvent.MOUSE_DRAGGED, x2, y2);
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	/**
	 * Collects exactly the given number of lines with their newlines, so each assertion can
	 * compare one whole record plus its command.
	 */
	String read(BufferedReader in, int lines) throws Exception
	{
		String text = "";
		for (int i = 0; i < lines; i++) text += in.readLine() + "\n";
		return text;
	}

	/**
	 * The timeouts make a missing connection or a missing line throw after 5 seconds instead of
	 * hanging the test.
	 */
	BufferedReader connect(ServerSocket listener) throws Exception
	{
		listener.setSoTimeout(5000);
		frame.jMenuItem1.doClick();
		// Accept comes after the click, which is safe because the backlog of 1 queues the frame's
		// connection until it is accepted.
		Socket client = listener.accept();
		client.setSoTimeout(5000);
		return new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
	}

	@Test
	public void startOpensCentredWindowWithDrawChosen()
	{
		MainFrame.main(new String[0]);
		MainFrame shown = null;
		for (Frame f : Frame.getFrames()) if (f instanceof MainFrame && f.isVisible()) shown = (MainFrame) f;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Checks that a window 500 wide is centred: on a 1920 wide screen the left edge is at 710.
		assertEquals((screen.width - 500) / 2, shown.getX());
		assertEquals("File", shown.getJMenuBar().getMenu(0).getText());
		assertEquals("Edit", shown.getJMenuBar().getMenu(1).getText());
		assertEquals("Help", shown.getJMenuBar().getMenu(2).getText());
		assertEquals("localhost", shown.jTextField1.getText());
		assertTrue(shown.jRadioButton2.isSelected());
		assertEquals(4, shown.jComboBox1.getItemCount());
		shown.dispose();
	}

	@Test
	public void drawnShapeFollowsDragAndStaysUnlessDragLeavesCanvas()
	{
		// After the drag the shape follows the mouse (x2 = 40), but the release point wins (x2 =
		// 30). The shape then moves to the list and currentObject is cleared.
		frame.jComboBox1.setSelectedItem("Ellipse");
		mouse(MouseEvent.MOUSE_PRESSED, 10, 20);
		mouse(MouseEvent.MOUSE_DRAGGED, 40, 60);
		assertEquals(40, ((Ellipse) frame.currentObject).x2);
		mouse(MouseEvent.MOUSE_RELEASED, 30, 50);
		assertEquals(1, frame.objectList.size());
		assertEquals(30, ((Ellipse) frame.objectList.get(0)).x2);
		assertNull(frame.currentObject);

		mouse(MouseEvent.MOUSE_PRESSED, 10, 20);
		// Once the drag leaves the canvas, the release adds nothing and the list still holds one
		// shape.
		mouse(MouseEvent.MOUSE_EXITED, 500, 20);
		mouse(MouseEvent.MOUSE_RELEASED, 500, 20);
		assertEquals(1, frame.objectList.size());
	}

	@Test
	public void selectMarksTopmostLineRedAndDrawModeClearsIt()
	{
		// The two diagonals cross at (50,50), so the press hits both lines and index 1, the later
		// one, is chosen. (25,75) lies only on the second line and is red; (25,25) lies only on
		// the first and stays black.
		draw("Line", 0, 0, 100, 100);
		draw("Line", 0, 100, 100, 0);
		frame.jRadioButton1.doClick();
		mouse(MouseEvent.MOUSE_PRESSED, 50, 50);
		assertEquals(1, frame.selectedItem);
		BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		frame.drawCanvas(image.getGraphics());
		assertEquals(Color.red.getRGB(), image.getRGB(25, 75));
		assertEquals(Color.black.getRGB(), image.getRGB(25, 25));

		// (90,40) lies on neither line, so the selection clears to -1.
		mouse(MouseEvent.MOUSE_PRESSED, 90, 40);
		assertEquals(-1, frame.selectedItem);
		mouse(MouseEvent.MOUSE_PRESSED, 25, 25);
		assertEquals(0, frame.selectedItem);
		frame.jRadioButton2.doClick();
		assertEquals(-1, frame.selectedItem);
	}

	@Test
	public void deleteSelectedRemovesTheMarkedShape()
	{
		draw("Line", 0, 0, 100, 100);
		draw("Box", 0, 0, 100, 100);
		frame.jRadioButton1.doClick();
		// (30,30) lies on the diagonal but not on the box outline, so only the line is selected
		// and deleted. A second Delete right after removes nothing.
		mouse(MouseEvent.MOUSE_PRESSED, 30, 30);
		frame.jMenuItem4.doClick();
		assertEquals(1, frame.objectList.size());
		assertTrue(frame.objectList.get(0) instanceof Box);
		frame.jMenuItem4.doClick();
		assertEquals(1, frame.objectList.size());
	}

	@Test
	public void undoRemovesTheNewestShape()
	{
		draw("Line", 0, 0, 10, 10);
		draw("Circle", 50, 50, 60, 60);
		frame.jMenuItem3.doClick();
		assertEquals(1, frame.objectList.size());
		assertTrue(frame.objectList.get(0) instanceof Line);
	}

	@Test
	public void autoFillFillsAndPlaceholderClears()
	{
		// Choosing a listed entry fills all four fields. Index 0, the placeholder, empties them
		// again.
		frame.jComboBox2.setSelectedItem("Steve");
		assertEquals("Steve", frame.jTextName.getText());
		assertEquals("8", frame.jTextAge.getText());
		assertEquals("Hui", frame.jTextFather.getText());
		assertEquals("Nee", frame.jTextMother.getText());
		frame.jComboBox2.setSelectedIndex(0);
		assertEquals("", frame.jTextName.getText());
		assertEquals("", frame.jTextMother.getText());
	}

	@Test
	public void connectedShapesAreSentAndDeleteAllSendsNothing() throws Exception
	{
		try (ServerSocket listener = new ServerSocket(9900, 1, InetAddress.getLoopbackAddress()))
		{
			BufferedReader in = connect(listener);
			draw("Line", 1, 2, 3, 4);
			// A shape is sent as its slot lines followed by "add".
			assertEquals("Line-line_X1=1\nLine-line_Y1=2\nLine-line_X2=3\nLine-line_Y2=4\nadd\n", read(in, 5));
			frame.jMenuItem5.doClick();
			assertTrue(frame.objectList.isEmpty());
			draw("Circle", 10, 10, 13, 14);
			// Delete All sent nothing, because the next lines read are the circle's. Its radius is
			// 5 from a 3-4 offset.
			assertEquals("Circle-CenterX=10\nCircle-CenterY=10\nCircle-Radius=5\nadd\n", read(in, 4));
			frame.jMenuItem3.doClick();
			// Undo resends the newest shape's lines with "remove".
			assertEquals("Circle-CenterX=10\nCircle-CenterY=10\nCircle-Radius=5\nremove\n", read(in, 4));
		}
	}

	@Test
	public void personButtonsSendRecordsOnlyOnceConnected() throws Exception
	{
		frame.jComboBox2.setSelectedItem("Mike");
		// This Add runs before any connection and sends nothing, so the first line read later
		// comes from the second Add.
		frame.jButtonAdd.doClick();
		try (ServerSocket listener = new ServerSocket(9900, 1, InetAddress.getLoopbackAddress()))
		{
			BufferedReader in = connect(listener);
			String mike = "Human-Nickname=Mike\nHuman-Age=51\nHuman-Father=H1\nHuman-Mother=H2\n";
			frame.jButtonAdd.doClick();
			assertEquals(mike + "add\n", read(in, 5));
			frame.jButtonRemove.doClick();
			assertEquals(mike + "remove\n", read(in, 5));
			frame.jButtonShow.doClick();
			assertEquals(mike + "show\n", read(in, 5));
			frame.jButtonAddAll.doClick();
			// 45 lines are nine records of five lines each.
			String all = read(in, 45);
			assertTrue(all.startsWith(mike + "add\n"));
			assertTrue(all.endsWith("Human-Nickname=Lilly\nHuman-Age=50\nHuman-Father=H3\nHuman-Mother=H4\nadd\n"));
			frame.jButtonDelAll.doClick();
			// Delete All sends a single command line with no slot lines.
			assertEquals("removeall Human", in.readLine());
		}
	}

	@Test
	public void connectWhereNothingListensLeavesWindowWorking()
	{
		// The connect fails, yet the later sends are dropped quietly, and Undo still removes the
		// shape.
		frame.jMenuItem1.doClick();
		draw("Line", 1, 2, 3, 4);
		frame.jButtonAdd.doClick();
		frame.jMenuItem3.doClick();
		assertTrue(frame.objectList.isEmpty());
	}
}
