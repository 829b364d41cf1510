/*
 * Encodes typed data into a file under options, returning a boolean.
 */
package app.image.options;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, Options options);
}
