/*
 * Final class that cannot be instantiated and has no members beyond its private constructor.
 */
package eu.renreno.renririo.common.service;

@SuppressWarnings("unused")
public final class FileSystemService {

    private FileSystemService() {
        // do nothing
    }
}
