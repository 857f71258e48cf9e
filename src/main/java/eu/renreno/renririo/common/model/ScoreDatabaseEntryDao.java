/*
 * Maps ScoreDatabaseEntry objects to rows of the SCORE_DATABASE_ENTRY table by filling in the
 * hooks that greenDAO's AbstractDao calls. createTable and dropTable manage the schema. bindValues
 * writes an entity into a statement at bind indices 1 to 4, and readKey and readEntity read a
 * cursor row back starting at a caller-given offset. After an insert, updateKeyAfterInsert stores
 * the new row id in the entity, so getKey and hasKey see it from then on. The column order in
 * createTable, the Properties ordinals, the bind indices and the cursor offsets must all stay
 * aligned.
 */
package eu.renreno.renririo.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCORE_DATABASE_ENTRY".
 */
public class ScoreDatabaseEntryDao extends AbstractDao<ScoreDatabaseEntry, Long> {

    public static final String TABLENAME = "SCORE_DATABASE_ENTRY";

    /**
     * Properties of entity ScoreDatabaseEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals the cursor offset of its column, and the true flag marks
         * Id, stored as "_id", as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageId = new Property(1, Long.class, "languageId", false, "LANGUAGE_ID");
        public final static Property Letter = new Property(2, String.class, "letter", false, "LETTER");
        public final static Property Input = new Property(3, String.class, "input", false, "INPUT");
    }

    public ScoreDatabaseEntryDao(DaoConfig config) {
        super(config);
    }

    public ScoreDatabaseEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, for example "CREATE TABLE IF
        // NOT EXISTS \"SCORE_DATABASE_ENTRY\" (...".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the cursor offsets 0 to 3 and the bind indices 1 to 4 used
        // below.
        db.execSQL("CREATE TABLE " + constraint + "\"SCORE_DATABASE_ENTRY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_ID\" INTEGER ," + // 1: languageId
                "\"LETTER\" TEXT NOT NULL UNIQUE ," + // 2: letter
                "\"INPUT\" TEXT NOT NULL );"); // 3: input
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCORE_DATABASE_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScoreDatabaseEntry entity) {
        // Statements are reused between entities, so old bindings are cleared first; otherwise a
        // null id would keep the previous entity's id instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id stays NULL, which lets SQLite's AUTOINCREMENT assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null languageId stays NULL.
        Long languageId = entity.getLanguageId();
        if (languageId != null) {
            stmt.bindLong(2, languageId);
        }
        // Letter and input are always bound because their columns are NOT NULL, and letter is also
        // UNIQUE.
        stmt.bindString(3, entity.getLetter());
        stmt.bindString(4, entity.getInput());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScoreDatabaseEntry entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long languageId = entity.getLanguageId();
        if (languageId != null) {
            stmt.bindLong(2, languageId);
        }
        stmt.bindString(3, entity.getLetter());
        stmt.bindString(4, entity.getInput());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the id be read from a row whose columns for this entity start at a later
        // position, such as a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScoreDatabaseEntry readEntity(Cursor cursor, int offset) {
        ScoreDatabaseEntry entity = new ScoreDatabaseEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // languageId
                cursor.getString(offset + 2), // letter
                cursor.getString(offset + 3) // input
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScoreDatabaseEntry entity, int offset) {
        // Refreshes an existing entity in place instead of allocating a new one, using the same
        // offsets as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLetter(cursor.getString(offset + 2));
        entity.setInput(cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ScoreDatabaseEntry entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row, so a freshly inserted entity with a
        // null id now carries it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScoreDatabaseEntry entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScoreDatabaseEntry entity) {
        // True once an id was set by the caller or assigned by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type.
        return true;
    }

}
