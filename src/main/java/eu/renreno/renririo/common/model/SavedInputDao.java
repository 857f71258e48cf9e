/*
 * Maps SavedInput entities to the SAVED_INPUT table for greenDAO. Column 0 is the optional
 * auto-increment _id, column 1 the required text and column 2 the required frequency; Properties,
 * the CREATE statement, the bind methods and the cursor readers all depend on that order. greenDAO
 * calls bindValues to fill insert and update statements, the readers to rebuild entities from
 * query rows, and updateKeyAfterInsert to hand the new row id back to the entity.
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
 * DAO for table "SAVED_INPUT".
 */
public class SavedInputDao extends AbstractDao<SavedInput, Long> {

    public static final String TABLENAME = "SAVED_INPUT";

    /**
     * Properties of entity SavedInput.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal matches the column's place in the table and in the cursor offsets read
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Frequency = new Property(2, int.class, "frequency", false, "FREQUENCY");
    }

    public SavedInputDao(DaoConfig config) {
        super(config);
    }

    public SavedInputDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true yields CREATE TABLE IF NOT EXISTS "SAVED_INPUT" (...), which does
        // nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVED_INPUT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT NOT NULL ," + // 1: text
                "\"FREQUENCY\" INTEGER NOT NULL );"); // 2: frequency
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVED_INPUT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SavedInput entity) {
        // Clearing matters when a statement is reused: an entity with a null id then leaves
        // parameter 1 unbound, i.e. NULL, so SQLite assigns the next AUTOINCREMENT id rather than
        // keeping an earlier entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are 1-based, so text is 2 and frequency is 3; the table requires both to
        // be non-null.
        stmt.bindString(2, entity.getText());
        stmt.bindLong(3, entity.getFrequency());
    }

    /**
     * Same bindings for the plain Android statement type; both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SavedInput entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getText());
        stmt.bindLong(3, entity.getFrequency());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so offset 0 reads _id from
        // column 0; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SavedInput readEntity(Cursor cursor, int offset) {
        SavedInput entity = new SavedInput( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // text
                cursor.getInt(offset + 2) // frequency
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SavedInput entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.getString(offset + 1));
        entity.setFrequency(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SavedInput entity, long rowId) {
        // Storing the row id makes hasKey true for this entity from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SavedInput entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SavedInput entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
