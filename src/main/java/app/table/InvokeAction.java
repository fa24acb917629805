package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Passes the target of the action event to a {@link CommandHandler} with command code 1.
 */
class InvokeAction extends AbstractAction {

  private final CommandHandler handler;

  InvokeAction(CommandHandler handler, String name) {
    super(name);
    this.handler = handler;
  }

  public void actionPerformed(ActionEvent e) {
    // Command code 1 is passed as a byte, with the target taken from the event by the handler
    // itself.
    handler.execute((byte) 1, handler.getTarget(e));
  }
}
