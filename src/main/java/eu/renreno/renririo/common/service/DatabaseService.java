/*
 * Process-wide singleton around the greenDAO session for saved inputs and score entries. init must
 * run first: until then, and after closeDatabase, the session and DAO fields are null and every
 * method returns nothing, false, an empty array or an empty list. init opens the writable database
 * through DatabaseOpenHelper and fetches both DAOs and Preferences, while closeDatabase clears the
 * session and DAOs so that a later init reopens them. Exceptions are printed and not rethrown, so
 * callers get the same empty results as when the service is not initialised.
 */
package eu.renreno.renririo.common.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.renreno.renririo.common.model.DaoMaster;
import eu.renreno.renririo.common.model.DaoSession;
import eu.renreno.renririo.common.model.SavedInput;
import eu.renreno.renririo.common.model.SavedInputDao;
import eu.renreno.renririo.common.model.ScoreDatabaseEntry;
import eu.renreno.renririo.common.model.ScoreDatabaseEntryDao;
import eu.renreno.renririo.common.utility.Logger;
import eu.renreno.renririo.common.utility.Preferences;
import eu.renreno.renririo.common.utility.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition.PropertyCondition;

public class DatabaseService {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile DatabaseService instance = null;

    @Nullable
    private DaoSession session;

    @Nullable
    private SavedInputDao savedInputDao;

    @Nullable
    private ScoreDatabaseEntryDao scoreDatabaseEntryDao;

    @Nullable
    private Preferences preferences;

    @NonNull
    public static DatabaseService getInstance() {
        if (instance == null) {
            synchronized (DatabaseService.class) {
                // The second check, made while holding the lock, stops two threads that both
                // passed the first check from creating two instances.
                if (instance == null) {
                    instance = new DatabaseService();
                }
            }
        }

        return instance;
    }

    private DatabaseService() {
        // singleton
    }

    public final void closeDatabase() {
        // The fields are cleared only after close returns; if close throws, they keep their values
        // and the exception is printed.
        if (session != null && session.getDatabase() != null) {
            try {
                session.getDatabase().close();
                savedInputDao = null;
                scoreDatabaseEntryDao = null;
                session = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void clearScoreEntries() {
        try {
            if (scoreDatabaseEntryDao != null) {
                // deleteAll removes every row of SCORE_DATABASE_ENTRY.
                scoreDatabaseEntryDao.deleteAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public final String[] getSortedInputTexts() {
        try {
            if (preferences != null && savedInputDao != null) {
                // The stored option selects the ordering, for example "text DESC" sorts by Text
                // descending; any unlisted value takes the default branch with no ORDER BY.
                final String defaultSortOption = preferences.getDefaultSortOption();
                final QueryBuilder<SavedInput> queryBuilder;
                switch (defaultSortOption) {
                    case "_id ASC":
                        queryBuilder = savedInputDao.queryBuilder()
                                .orderAsc(SavedInputDao.Properties.Id);
                        break;
                    case "_id DESC":
                        queryBuilder = savedInputDao.queryBuilder()
                                .orderDesc(SavedInputDao.Properties.Id);
                        break;
                    case "text ASC":
                        queryBuilder = savedInputDao.queryBuilder()
                                .orderAsc(SavedInputDao.Properties.Text);
                        break;
                    case "text DESC":
                        queryBuilder = savedInputDao.queryBuilder()
                                .orderDesc(SavedInputDao.Properties.Text);
                        break;
                    case "frequency DESC":
                        queryBuilder = savedInputDao.queryBuilder()
                                .orderDesc(SavedInputDao.Properties.Frequency);
                        break;
                    default:
                        queryBuilder = savedInputDao.queryBuilder();
                }

                List<SavedInput> savedInputs = queryBuilder.build().list();
                // Only each row's text is kept, in the order the query returned.
                String[] returnedData = new String[savedInputs.size()];
                for (int i = 0; i < savedInputs.size(); i++) {
                    returnedData[i] = savedInputs.get(i).getText();
                }

                return returnedData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new String[0];
    }

    @NonNull
    public final List<ScoreDatabaseEntry> getScoreEntries() {
        try {
            if (scoreDatabaseEntryDao != null) {
                // Returns every score row, with no filter or ordering.
                return scoreDatabaseEntryDao.queryBuilder().build().list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public final boolean hasSavedInputs() {
        try {
            if (savedInputDao != null) {
                // Loads all rows just to count them; true when there is at least one.
                return savedInputDao.queryBuilder().build().list().size() != 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public final void saveScoreEntry(@Nullable final ScoreDatabaseEntry scoreDatabaseEntry) {
        // Through insert-or-replace, an entry whose id or letter already exists replaces that row
        // instead of failing on UNIQUE.
        if (scoreDatabaseEntry != null && session != null) {
            try {
                session.insertOrReplace(scoreDatabaseEntry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void init(@NonNull Context applicationContext) {
        try {
            // Re-initialises only when a field is null, so repeated calls reuse the open session;
            // after closeDatabase the session and both DAOs are null, so a new session is opened.
            if (session == null || savedInputDao == null || scoreDatabaseEntryDao == null) {
                session = new DaoMaster(new DatabaseOpenHelper(applicationContext).getWritableDb()).newSession();

                savedInputDao = session.getSavedInputDao();
                scoreDatabaseEntryDao = session.getScoreDatabaseEntryDao();
                // Preferences is not cleared by closeDatabase, so after a close it stays set even
                // though the DAOs are null.
                preferences = Preferences.getInstance(applicationContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveInput(@Nullable final String input) {
        if (!TextUtil.isEmpty(input) && session != null) {
            SavedInput savedInput = null;
            try {
                // If the lookup throws, the exception is printed and savedInput stays null, so a
                // new row is created below.
                savedInput = session.queryBuilder(SavedInput.class)
                        .where(SavedInputDao.Properties.Text.eq(input))
                        .build()
                        .unique();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (savedInput == null) {
                    savedInput = new SavedInput();
                    savedInput.setText(input);
                }

                // An existing row with frequency 3 is written back with frequency 4 under the same
                // id, and a new row is inserted with its text and an incremented frequency.
                savedInput.setFrequency(savedInput.getFrequency() + 1);
                // insertOrReplace returns the row id, which is logged together with the input.
                Logger.log(input + " inserted to row #" + session.insertOrReplace(savedInput));
            } catch (Exception ignored) {
                // a failed insert is silently ignored
            }
        }
    }

    public final void deleteInputs(@Nullable final ArrayList<String> inputs) {
        if (inputs != null && savedInputDao != null) {
            try {
                QueryBuilder<SavedInput> queryBuilder = savedInputDao.queryBuilder();
                // Each string becomes one bound parameter, in list order.
                Object[] values = inputs.toArray();
                // one "?" placeholder per value: " IN (?,?,...)"
                StringBuilder inClause = new StringBuilder(" IN (");
                // One placeholder per value, with commas between them, so three inputs produce "
                // IN (?,?,?)".
                for (int i = 0; i < values.length; i++) {
                    if (i < values.length - 1) {
                        inClause.append("?,");
                    } else {
                        inClause.append('?');
                    }
                }
                inClause.append(')');
                // The condition text follows the Text column, giving a SQL condition of the form
                // TEXT IN (?,?,?) with the values bound in order.
                queryBuilder.where(new PropertyCondition(SavedInputDao.Properties.Text, inClause.toString(), values));
                // Rows are deleted in SQL, but entities already loaded into the session are not
                // detached from it.
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
