package com.dalvafen.http.cache;

import java.io.File;
import java.io.IOException;

/**
 * A kind of value that LocalCacheManager can write to a local file.
 *
 * @param <S> the source that says what to write where
 */
public interface ICache<S extends ICache.Source> {

    /**
     * Writes the source's value to its file.
     */
    void save(S source) throws IOException;

    interface Source {
        File getFile();
    }
}
