/*
 * Non-instantiable class: its private constructor throws IllegalStateException whenever it is
 * invoked.
 */
package eu.renririo;

public final class BuildInfo {

    /** No instances. */
    private BuildInfo() {
        throw new IllegalStateException("Non-instantiable class.");
    }
}
