package eu.renreno.renririo.common;

public final class BuildConfig {
    public static final Boolean DEBUG = false;
}
