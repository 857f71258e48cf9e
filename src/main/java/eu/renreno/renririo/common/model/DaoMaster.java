package eu.renreno.renririo.common.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * The version of database on which this version of the app resides.
     */
    public static final int SCHEMA_VERSION = 3;

    /**
     * Wraps the raw SQLite handle so both constructors share one registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Both DAO classes must be registered here, because DaoSession looks up their configs by
        // class in daoConfigMap.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SavedInputDao.class);
        registerDaoClass(ScoreDatabaseEntryDao.class);

    }

    /**
     * Creates tables on the specified db.
     *
     * @param db         database to use
     * @param ifNotExist true if also ignore if the tables exist
     */
    public static void createAllTables(Database db, boolean ifNotExist) {
        SavedInputDao.createTable(db, ifNotExist);
        ScoreDatabaseEntryDao.createTable(db, ifNotExist);
    }

    /**
     * Drops tables on the specified db.
     *
     * @param db       database to use
     * @param ifExists true if also ignore if the tables not exist
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        SavedInputDao.dropTable(db, ifExists);
        ScoreDatabaseEntryDao.dropTable(db, ifExists);
    }

    /**
     * Create session for development. Henceforth all daos are accessible to provide manage data.
     *
     * @param context   context for database
     * @param nameOfDAO name of the database
     * @return the daoSession
     */
    public static DaoSession newDevSession(Context context, String nameOfDAO) {
        // Each call opens a new writable database, which may run DevOpenHelper.onUpgrade and
        // discard all stored rows.
        DevOpenHelper helper = new DevOpenHelper(context, nameOfDAO);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        return daoSession;
    }

    @Override
    public DaoSession newSession() {
        // Session scope means loading the same key twice in one session returns the same cached
        // entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Inherits the database table elements. The basic layout of these elements was created by the DAOs.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            // Raising SCHEMA_VERSION is what triggers onUpgrade on databases created with an older
            // version.
            super(context, name, DaoMaster.SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new database file, so the tables cannot exist yet and ifNotExist is
            // false.
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * Inherits the database table elements. The basic layout of these elements was created by the DAOs.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Any version change drops every table and recreates it, losing saved inputs and scores.
         * The drop must come first, since onCreate creates tables without IF NOT EXISTS.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // if necessary: define DB upgrade here
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

}
