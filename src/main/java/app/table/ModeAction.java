package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that forwards its events to a {@link ModeController}.
 */
class ModeAction extends AbstractAction {
  private final ModeController owner;

  ModeAction(final ModeController owner, final String modeName) {
    super(modeName);
    this.owner = owner;
  }

  public void actionPerformed(final ActionEvent event) {
    // Forwards the fixed code 1 with the mode taken from the event; the mode name only labels the
    // action.
    owner.perform((byte) 1, owner.getMode(event));
  }

}
