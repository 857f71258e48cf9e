package eu.renririo;

public final class BuildConfig {

    /** Whether to use DEBUG mode. */
    public static final Boolean DEBUG = Boolean.FALSE;
}
