/*
 * Deletes everything under a directory through an abstract FileSystem, descending into
 * subdirectories before deleting them, and rethrows checked failures without declaring them.
 */
package app.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import io.FileSystem;
import io.Path;

public abstract class FileTreeDeleter {
    /**
     * Removes the children of path but not path itself; a missing directory is treated as nothing
     * to delete.
     */
    public static final void deleteRecursively(FileSystem fileSystem, Path path) {
        try {
            List segments;
            try {
                // Lets the checked exception be caught although the call doesn't declare it.
                if (false) {
                    throw (FileNotFoundException) null;
                }
                segments = fileSystem.list(path);
            } catch (FileNotFoundException e) {
                return;
            }
            // Only the first IOException is kept: later ones are dropped, and deletion continues
            // with the remaining children before that first one is thrown.
            IOException exception = null;
            Iterator it = segments.iterator();
            while (it.hasNext()) {
                Path child = (Path) it.next();
                try {
                    // This dummy throw also lets the catch below take IOExceptions rethrown
                    // undeclared from the recursive call.
                    if (false) {
                        throw (IOException) null;
                    }
                    if (fileSystem.metadata(child).isDirectory()) {
                        deleteRecursively(fileSystem, child);
                    }
                    fileSystem.delete(child);
                } catch (IOException childException) {
                    if (exception == null) {
                        exception = childException;
                    }
                }
            }
            if (exception != null) {
                throw exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void deleteSafely(FileSystem fileSystem, Path path) {
        if (!fileSystem.exists(path)) {
            UriUtils.throwNotFound(fileSystem.canonicalize(path));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
