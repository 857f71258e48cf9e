package eu.renririo.listener;

/**
 * Interface to define referred methods of the class by the fragment.
 */
public interface BaseContainer {
}
