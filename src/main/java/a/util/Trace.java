/*
 * Logs at FINE to the logger named after the source's class; a null source throws
 * NullPointerException.
 */
package a.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Debug trace output through java.util.logging. */
public class Trace {
    public static void log(Object source, String message) {
        Logger.getLogger(source.getClass().getName()).log(Level.FINE, message);
    }
}
