/*
 * A mutable key–value pair that implements the raw Map.Entry: the key is fixed at construction and
 * the value can be replaced.
 */
package eu.renreno.renririo.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class KeyValue
        implements Map.Entry {

    /**
     * The key.
     */
    @NonNull
    private final Object key;
    /**
     * The value.
     */
    @Nullable
    private Object value;

    /**
     * The key is annotated non-null and the value may be null; the constructor stores both without
     * checks.
     */
    public KeyValue(@NonNull Object key, @Nullable Object value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    @Override
    public Object getKey() {
        return key;
    }

    @Nullable
    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Returns the previous value, as a map entry does.
     */
    @Override
    public Object setValue(@Nullable Object object) {
        final Object previous = value;
        value = object;
        return previous;
    }
}
