/*
 * Subclasses decide how a command byte applies to a mode and which mode an action event means;
 * createAction wraps this controller in a ModeAction.
 */
package app.table;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/** Switches modes; the caller writes how. */
public abstract class ModeController {
    public abstract void perform(byte command, Object mode);

    public abstract Object getMode(ActionEvent event);

    public Action createAction(String name) {
        return new ModeAction(this, name);
    }
}
