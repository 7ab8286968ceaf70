package valvalor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Delete All menu events to the frame's handler method.
 */
class MainFrame_jMenuItem5_actionAdapter implements ActionListener {
  MainFrame adaptee;
  MainFrame_jMenuItem5_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem5_actionPerformed(e);
  }
}
