/*
 * handles tests whether a source is supported; decode builds a sized Resource from it; both may
 * throw IOException.
 */
package app.image.options;

import java.io.IOException;

import yg.Resource;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
