/*
 * Orders libraries alphabetically by library name, ignoring letter case.
 */
package comparators;

import com.mikepenz.aboutlibraries.entity.Library;

import java.util.Comparator;

public final class LibraryNameComparator implements Comparator<Library> {
    @Override
    public final int compare(Library firstLibrary, Library lastLibrary) {
        // A null on either side compares as equal to anything, so nulls are not moved by this
        // comparison.
        if (firstLibrary == null || lastLibrary == null) {
            return 0;
        }

        // Both names are lowercased first, so "Zlib" and "zlib" give 0 and "apache" sorts before
        // "Zlib".
        return firstLibrary.getLibraryName().toLowerCase().compareTo(lastLibrary.getLibraryName().toLowerCase());
    }
}
