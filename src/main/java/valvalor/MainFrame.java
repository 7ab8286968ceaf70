/*
 * Provides a Swing window where the user draws shapes on a white canvas and sends shape and person
 * records as text to a TCP server. A mouse press creates a shape of the tool chosen in the upper
 * combo box, drags reshape it, and a release stores it in objectList and, when connected, sends
 * its dump followed by an "add" command line. In select mode a press instead picks the topmost
 * shape under the pointer, which Delete Selected removes with a matching "remove" message. The
 * lower panel fills four text areas from a preset list and sends them as key=value lines followed
 * by add, remove or show commands. The server field stays null until File | Connect, and every
 * send is guarded by a null check.
 */
package valvalor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MainFrame
	extends JFrame
	implements MouseMotionListener, MouseListener, WindowListener
{
	/**
	 * Tool name last chosen in jComboBox1; mousePressed compares it with the four item strings to
	 * decide which shape class to build.
	 */
	String currentTool = null;
	/**
	 * Shape being drawn between a press and a release, or null when no drag is in progress;
	 * drawCanvas paints it after the stored shapes so it shows on top.
	 */
	DrawItem currentObject = null;
	/**
	 * Finished shapes in creation order; index order is paint order, so later shapes cover earlier
	 * ones, and Undo always takes the last element.
	 */
	Vector objectList = new Vector();
	/**
	 * Null means not connected; every method that sends checks this first.
	 */
	TCPConnection server = null;

	/**
	 * When true, presses select instead of draw, and drags and releases are ignored.
	 */
	boolean selectMode = false;
	/**
	 * Index into objectList of the selected shape, or -1 for none.
	 */
	int selectedItem = -1;
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenu1 = new JMenu();
	JMenuItem jMenuItem1 = new JMenuItem();
	JMenuItem jMenuItem2 = new JMenuItem();
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Canvas whose paint is overridden so all drawing goes through drawCanvas.
	 */
	JPanel jPanel1 = new JPanel()
	{
		public void paint(Graphics g)
		{
			drawCanvas(g);
		}
	};
	JPanel jPanel2 = new JPanel();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel1 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JMenu jMenu2 = new JMenu();
	JMenuItem jMenuItem3 = new JMenuItem();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JMenuItem jMenuItem4 = new JMenuItem();
	JPanel jPanel3 = new JPanel();
	JLabel jLabelName = new JLabel();
	JTextArea jTextName = new JTextArea();
	JTextArea jTextAge = new JTextArea();
	JLabel jLabelAge = new JLabel();
	JTextArea jTextFather = new JTextArea();
	JLabel jLabelFather = new JLabel();
	JTextArea jTextMother = new JTextArea();
	JLabel jLabelMother = new JLabel();
	JButton jButtonRemove = new JButton();
	JButton jButtonShow = new JButton();
	JButton jButtonAddAll = new JButton();
	JButton jButtonAdd = new JButton();
	JComboBox jComboBox2 = new JComboBox();
	JButton jButtonDelAll = new JButton();
	JMenuItem jMenuItem5 = new JMenuItem();
	JMenu jMenu3 = new JMenu();
	JMenuItem jMenuItemAbout = new JMenuItem();

	//Construct the frame
	public MainFrame()
	{
		// Errors from building the components are printed rather than rethrown, so construction
		// still returns a frame.
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//Main method
	public static void main(String[] args)
	{
		MainFrame mainFrame = new MainFrame();

		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Clamps the frame to the screen before centering; for example a 500x440 frame on a
		// 1920x1080 screen is placed at (710, 320).
		Dimension frameSize = mainFrame.getSize();
		if (frameSize.height > screenSize.height)
		{
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width)
		{
			frameSize.width = screenSize.width;
		}
		mainFrame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		mainFrame.setVisible(true);
	}

	//Component initialization
	private void jbInit() throws Exception
	{
		setTitle("SPAK Demo Client");
		jMenu1.setText("File");
		jMenuItem1.setText("Connect");
		jMenuItem1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuItem1_actionPerformed(e);
			}
		});
		jMenuItem2.setText("Close");
		jMenuItem2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuItem2_actionPerformed(e);
			}
		});
		getContentPane().setLayout(borderLayout1);
		jPanel2.setMinimumSize(new Dimension(400, 40));
		jPanel2.setPreferredSize(new Dimension(400, 40));
		// Null layout means every child of this panel is placed only by the setBounds rectangles
		// below; the fixed heights of 40 and 100 reserve room in the NORTH and SOUTH slots.
		jPanel2.setLayout(null);
		jPanel3.setMinimumSize(new Dimension(400, 100));
		jPanel3.setPreferredSize(new Dimension(400, 100));
		jPanel3.setLayout(null);
		jTextField1.setText("localhost");
		jTextField1.setBounds(new Rectangle(96, 9, 114, 21));
		jLabel1.setText("SPAK Host:");
		jLabel1.setBounds(new Rectangle(7, 11, 94, 17));
		jPanel1.setBackground(Color.white);
		jComboBox1.setToolTipText("Choose Drawing Tool");
		jComboBox1.setBounds(new Rectangle(347, 9, 139, 21));
		jComboBox1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jComboBox1_actionPerformed(e);
			}
		});
		jMenu2.setText("Edit");
		jMenuItem3.setText("Undo");
		jMenuItem3.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuItem3_actionPerformed(e);
			}
		});
		jRadioButton1.setText("Select");
		jRadioButton1.setBounds(new Rectangle(222, 9, 61, 21));
		jRadioButton1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jRadioButton1_actionPerformed(e);
			}
		});
		jRadioButton2.setText("Draw");
		jRadioButton2.setBounds(new Rectangle(284, 7, 51, 25));
		jRadioButton2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jRadioButton2_actionPerformed(e);
			}
		});
		// Draw mode is the starting state, matching the false default of selectMode.
		jRadioButton2.setSelected(true);
		jMenuItem4.setText("Delete Selected");
		jMenuItem4.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuItem4_actionPerformed(e);
			}
		});
		jLabelName.setText("Name");
		jLabelName.setBounds(new Rectangle(12, 13, 41, 17));
		jTextName.setBounds(new Rectangle(61, 13, 76, 17));
		jTextAge.setBounds(new Rectangle(180, 13, 60, 17));
		jLabelAge.setBounds(new Rectangle(150, 13, 41, 17));
		jLabelAge.setText("Age");
		jTextFather.setBounds(new Rectangle(295, 13, 70, 17));
		jLabelFather.setBounds(new Rectangle(252, 13, 41, 17));
		jLabelFather.setText("Father");
		jTextMother.setBounds(new Rectangle(414, 13, 73, 17));
		jLabelMother.setBounds(new Rectangle(370, 13, 41, 17));
		jLabelMother.setText("Mother");
		jButtonRemove.setBounds(new Rectangle(251, 51, 71, 22));
		jButtonRemove.setText("Del");
		jButtonRemove.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonRemove_actionPerformed(e);
			}
		});
		jButtonShow.setText("Show");
		jButtonShow.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonShow_actionPerformed(e);
			}
		});
		jButtonShow.setBounds(new Rectangle(336, 51, 71, 22));
		jButtonAddAll.setText("AddAll");
		jButtonAddAll.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonAddAll_actionPerformed(e);
			}
		});
		jButtonAddAll.setBounds(new Rectangle(422, 51, 71, 22));
		jButtonAdd.setText("Add");
		jButtonAdd.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonAdd_actionPerformed(e);
			}
		});
		jButtonAdd.setBounds(new Rectangle(166, 51, 71, 22));
		jComboBox2.setBounds(new Rectangle(53, 51, 104, 22));
		jComboBox2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jComboBox2_actionPerformed(e);
			}
		});
		jButtonDelAll.setBounds(new Rectangle(422, 76, 71, 22));
		jButtonDelAll.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonDelAll_actionPerformed(e);
			}
		});
		jButtonDelAll.setText("DelAll");
		jMenuItem5.setText("Delete All");
		jMenuItem5.addActionListener(new MainFrame_jMenuItem5_actionAdapter(this));
		jMenu3.setText("Help");
		jMenuItemAbout.setText("About");
		jMenuItemAbout.addActionListener(new MainFrame_jMenuItemAbout_actionAdapter(this));
		jPanel3.add(jTextName, null);
		jPanel3.add(jLabelName, null);
		jPanel3.add(jLabelAge, null);
		jPanel3.add(jTextAge, null);
		jPanel3.add(jLabelFather, null);
		jPanel3.add(jTextFather, null);
		jPanel3.add(jLabelMother, null);
		jPanel3.add(jTextMother, null);
		jPanel3.add(jButtonRemove, null);
		jPanel3.add(jButtonAddAll, null);
		jPanel3.add(jButtonShow, null);
		jPanel3.add(jButtonAdd, null);
		buttonGroup1.add(jRadioButton1);
		buttonGroup1.add(jRadioButton2);
		jMenuBar1.add(jMenu1);
		jMenuBar1.add(jMenu2);
		jMenuBar1.add(jMenu3);
		jMenu1.add(jMenuItem1);
		jMenu1.add(jMenuItem2);
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		getContentPane().add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jTextField1, null);
		jPanel2.add(jLabel1, null);
		jPanel2.add(jRadioButton1, null);
		jPanel2.add(jRadioButton2, null);
		jPanel2.add(jComboBox1, null);
		jMenu2.add(jMenuItem3);
		jMenu2.add(jMenuItem4);
		jMenu2.add(jMenuItem5);
		getContentPane().add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(jComboBox2, null);
		jPanel3.add(jButtonDelAll, null);
		jMenu3.add(jMenuItemAbout);
		setSize(new Dimension(500, 440));
		//menubar
		setJMenuBar(jMenuBar1);
		// The frame listens to its own window events so that closing the window exits through the
		// Close handler.
		addWindowListener(this);

		//combobox default selections for objects
		jComboBox1.addItem("Line");
		jComboBox1.addItem("Box");
		jComboBox1.addItem("Circle");
		jComboBox1.addItem("Ellipse");

		//mouse listener
		jPanel1.addMouseListener(this);
		jPanel1.addMouseMotionListener(this);

		// Copies the current selection, the first item "Line", into currentTool so the first press
		// already has a tool without the user touching the combo box.
		jComboBox1_actionPerformed(null); //fake selection

		//combobox default selections for person
		jComboBox2.addItem("(AutoFill)");
		jComboBox2.addItem("Mike");
		jComboBox2.addItem("John");
		jComboBox2.addItem("Steve");
		jComboBox2.addItem("Hui");
		jComboBox2.addItem("Nee");
		jComboBox2.addItem("Honda");
		jComboBox2.addItem("Eric");
		jComboBox2.addItem("Paul");
		jComboBox2.addItem("Lilly");

	}

	//graphic call back
	final void drawCanvas(Graphics g)
	{
		int width = jPanel1.getWidth();
		int height = jPanel1.getHeight();

		// The whole panel is cleared to white on each paint, because the overridden paint does not
		// call the superclass.
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);

		// In select mode each shape is told whether it is the selected one through the
		// two-argument draw; otherwise the one-argument draw is used.
		if (selectMode)
		{
			for (int i = 0; i < objectList.size(); i++)
			{
				((DrawItem) objectList.elementAt(i)).draw(g, i == selectedItem);
			}
		}
		else {
			for (int i = 0; i < objectList.size(); i++)
			{
				((DrawItem) objectList.elementAt(i)).draw(g);
			}
		}
		if (currentObject != null)
		{
			currentObject.draw(g);
		}
	}

	//File | Close action performed
	void jMenuItem2_actionPerformed(ActionEvent e)
	{
		System.exit(0);
	}

	void jComboBox1_actionPerformed(ActionEvent e)
	{
		currentTool = (String) jComboBox1.getSelectedItem();
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
		if (selectMode)
		{
			// Scans from the end so the most recently added shape, which is painted on top, wins
			// where shapes overlap; for example, if shapes 0 and 2 both contain the point, 2 is
			// selected. A miss leaves -1, clearing the selection.
			selectedItem = -1;
			for (int i = objectList.size() - 1; i >= 0; i--)
			{
				DrawItem obj = (DrawItem) objectList.elementAt(i);
				if (obj.touch(e.getX(), e.getY()))
				{
					selectedItem = i;
					break;
				}
			}
			jPanel1.repaint();
			return;
		}
		// A new shape is created on each press, and its click receives the start point.
		if (currentTool.equals("Line"))
		{
			currentObject = new Line();
		}
		else if (currentTool.equals("Box"))
		{
			currentObject = new Box();
		}
		else if (currentTool.equals("Circle"))
		{
			currentObject = new Circle();
		}
		else if (currentTool.equals("Ellipse"))
		{
			currentObject = new Ellipse();
		}
		currentObject.click(e.getX(), e.getY());
	}

	public void mouseReleased(MouseEvent e)
	{
		if (selectMode) return;

		if (currentObject != null)
		{
			// The release point completes the shape before it is stored, and the dump is sent
			// before the separate "add" line so that the record precedes its command.
			currentObject.release(e.getX(), e.getY());
			objectList.add(currentObject);
			if (server != null)
			{
				server.send(currentObject.dump());
				server.send("add\n");
			}
			// Cleared before the repaint so the finished shape is drawn once, from the list, and
			// not again as the in-progress shape.
			currentObject = null;
			jPanel1.repaint();
		}
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
		// Leaving the canvas mid-drag discards the unfinished shape, so a release that follows
		// finds null and adds nothing.
		currentObject = null;
		jPanel1.repaint();

	}

	public void mouseDragged(MouseEvent e)
	{
		if (selectMode) return;
		if (currentObject != null)
		{
			currentObject.drag(e.getX(), e.getY());
			jPanel1.repaint();
		}
	}

	public void mouseMoved(MouseEvent e)
	{
	}

	public void windowOpened(WindowEvent e)
	{
	}

	public void windowClosing(WindowEvent e)
	{
		jMenuItem2_actionPerformed(null);
	}

	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	void jMenuItem1_actionPerformed(ActionEvent e)
	{
		// The port is fixed at 9900 and the host comes from the text field, "localhost" by
		// default; each Connect replaces server with a new connection object.
		server = new TCPConnection(jTextField1.getText(), 9900);
		server.connect();
	}

	void jMenuItem3_actionPerformed(ActionEvent e)
	{
		// An empty list makes Undo do nothing; otherwise it removes the last shape and sends its
		// dump with "remove", mirroring the "add" sent on release.
		if (objectList.isEmpty()) return;
		DrawItem obj = (DrawItem) objectList.elementAt(objectList.size() - 1);
		objectList.removeElementAt(objectList.size() - 1);
		if (server != null)
		{
			server.send(obj.dump());
			server.send("remove\n");
		}
		jPanel1.repaint();
	}

	void jRadioButton1_actionPerformed(ActionEvent e)
	{
		// Switching modes clears the selection so no highlight carries over.
		selectMode = true;
		selectedItem = -1;
		jPanel1.repaint();
	}

	void jRadioButton2_actionPerformed(ActionEvent e)
	{
		selectMode = false;
		selectedItem = -1;
		jPanel1.repaint();
	}

	void jMenuItem4_actionPerformed(ActionEvent e)
	{
		// the selection may be stale after Undo or Delete All
		if (selectedItem != -1 && selectedItem < objectList.size())
		{
			DrawItem obj = (DrawItem) objectList.elementAt(selectedItem);
			objectList.removeElementAt(selectedItem);
			if (server != null)
			{
				server.send(obj.dump());
				server.send("remove\n");
			}
			selectedItem = -1;
			jPanel1.repaint();
		}
	}

	void jComboBox2_actionPerformed(ActionEvent e)
	{
		// The selected index drives autofill, and index 0 clears the form.
		autofill(jComboBox2.getSelectedIndex());
	}

	void autofill(int index)
	{
		// Fields start empty, so index 0 or any index outside 1 to 9 writes blank text to all four
		// areas.
		String name = new String();
		String age = new String();
		String dad = new String();
		String mom = new String();

		// The name comes from the combo item text, while age and parents are tied to the position
		// in the list, so reordering items without reordering the cases pairs names with the wrong
		// data.
		if (index > 0) name = (String) jComboBox2.getItemAt(index);

		switch (index)
		{
			case 1:
				age = "51";
				dad = "H1";
				mom = "H2";
				break;
			case 2:
				age = "62";
				dad = "H6";
				mom = "H7";
				break;
			case 3:
				age = "8";
				dad = "Hui";
				mom = "Nee";
				break;
			case 4:
				age = "31";
				dad = "Mike";
				mom = "Lilly";
				break;
			case 5:
				age = "27";
				dad = "John";
				mom = "Honda";
				break;
			case 6:
				age = "60";
				dad = "H5";
				mom = "H4";
				break;
			case 7:
				age = "35";
				dad = "John";
				mom = "Honda";
				break;
			case 8:
				age = "10";
				dad = "Eric";
				mom = "H8";
				break;
			case 9:
				age = "50";
				dad = "H3";
				mom = "H4";
				break;
		}

		jTextName.setText(name);
		jTextAge.setText(age);
		jTextFather.setText(dad);
		jTextMother.setText(mom);
	}

	String getHuman()
	{
		// Builds four "Human-<field>=<text>" lines, each ending in a newline, from the current
		// text areas; for Mike this gives
		// "Human-Nickname=Mike\nHuman-Age=51\nHuman-Father=H1\nHuman-Mother=H2\n", and callers
		// send the command line separately.
		String retval = new String();

		retval += "Human-Nickname=" + jTextName.getText() + "\n";
		retval += "Human-Age=" + jTextAge.getText() + "\n";
		retval += "Human-Father=" + jTextFather.getText() + "\n";
		retval += "Human-Mother=" + jTextMother.getText() + "\n";

		return retval;
	}

	void jButtonAdd_actionPerformed(ActionEvent e)
	{
		// Does nothing when not connected, as do the other person buttons.
		if (server == null) return;

		server.send(getHuman());
		server.send("add\n");
	}

	void jButtonRemove_actionPerformed(ActionEvent e)
	{
		if (server == null) return;

		server.send(getHuman());
		server.send("remove\n");
	}

	void jButtonShow_actionPerformed(ActionEvent e)
	{
		if (server == null) return;
		server.send(getHuman());
		server.send("show\n");
	}

	void jButtonAddAll_actionPerformed(ActionEvent e)
	{
		if (server == null) return;
		// Starts at 1 to skip the placeholder and sends nine records; each pass overwrites the
		// visible form, so the last person listed is left shown afterward.
		for (int i = 1; i < jComboBox2.getItemCount(); i++)
		{
			autofill(i);
			server.send(getHuman());
			server.send("add\n");
		}
	}

	void jButtonDelAll_actionPerformed(ActionEvent e)
	{
		if (server == null) return;
		// A single command line with no record body before it.
		server.send("removeall Human\n");
	}

	void jMenuItem5_actionPerformed(ActionEvent e)
	{
		// Clears only the local shape list and repaints.
		objectList.removeAllElements();
		jPanel1.repaint();
	}

	void jMenuItemAbout_actionPerformed(ActionEvent e)
	{
		JOptionPane.showMessageDialog(null, "SPAK Demonstration Client\nBy Sam Sample");
	}

}
