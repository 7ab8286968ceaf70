/*
 * Forwards About menu clicks to the MainFrame passed in, which shows the dialog itself.
 */
package valvalor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuItemAbout_actionAdapter implements ActionListener {
  MainFrame adaptee;
  MainFrame_jMenuItemAbout_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemAbout_actionPerformed(e);
  }
}
