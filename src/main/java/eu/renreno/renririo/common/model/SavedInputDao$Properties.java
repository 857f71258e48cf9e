package eu.renreno.renririo.common.model;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity SavedInput.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class SavedInputDao$Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Frequency = new Property(2, int.class, "frequency", false, "FREQUENCY");
    }
