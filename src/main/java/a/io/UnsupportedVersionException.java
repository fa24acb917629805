package a.io;

import java.io.IOException;

/** Thrown when stored data has a format version that cannot be read. */
public class UnsupportedVersionException extends IOException {
}
