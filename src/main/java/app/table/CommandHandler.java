/*
 * Subclasses supply execute and getTarget; each createAction call wraps this handler and the given
 * name in a new InvokeAction.
 */
package app.table;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/** Executes commands on targets; the caller writes how. */
public abstract class CommandHandler {
    public abstract void execute(byte command, Object target);

    public abstract Object getTarget(ActionEvent event);

    public Action createAction(String name) {
        return new InvokeAction(this, name);
    }
}
