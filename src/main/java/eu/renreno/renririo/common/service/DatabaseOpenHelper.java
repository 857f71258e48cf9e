/*
 * Opens the SQLite file "ttl.db" through DaoMaster's helper and, when the file is first created,
 * creates every table with IF NOT EXISTS.
 */
package eu.renreno.renririo.common.service;

import android.content.Context;

import eu.renreno.renririo.common.model.DaoMaster;

import org.greenrobot.greendao.database.Database;

final class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    DatabaseOpenHelper(Context context) {
        super(context, "ttl.db");
    }

    @Override
    public final void onCreate(Database database) {
        DaoMaster.createAllTables(database, true);
    }
}
