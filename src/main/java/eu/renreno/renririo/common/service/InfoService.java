/*
 * Final class that cannot be instantiated and has no members beyond its private constructor.
 */
package eu.renreno.renririo.common.service;

public final class InfoService {

    private InfoService() {
        // do nothing
    }
}
