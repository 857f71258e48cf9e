package eu.renreno.renririo.common.model;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity ScoreDatabaseEntry.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ScoreDatabaseEntryDao$Properties {
        /**
         * Ordinals 0 to 3 must match the createTable column order and the cursor offsets the DAO
         * reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageId = new Property(1, Long.class, "languageId", false, "LANGUAGE_ID");
        public final static Property Letter = new Property(2, String.class, "letter", false, "LETTER");
        public final static Property Input = new Property(3, String.class, "input", false, "INPUT");
    }
