package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Doubles the zoom value of the given {@link ZoomControl}.
 */
class ZoomInAction extends AbstractAction {
  private final ZoomControl control;

  ZoomInAction(ZoomControl controller, String name) {
    super(name);
    this.control = controller;
  }


  public void actionPerformed(ActionEvent e) {
    // No bound is checked here: a zoom of 0.5 becomes 1.0, then 2.0 and so on.
    control.setZoom(control.getZoom() * 2);
  }
}
