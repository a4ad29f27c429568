/*
 * Defines the version 2 local database schema, with a DBUSER table and a SONG table, and hands out
 * sessions bound to that database. An OpenHelper subclass creates both tables and their unique
 * indexes when the database file is first created. A DaoMaster built on the opened Database
 * registers the two DAO classes. Each newSession call then builds a DaoSession from the shared
 * database and the master's DAO config map, so the registration in the constructor must come
 * before any session is made.
 */
package com.cyrenex.music.model;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Used both by the open helper and by the master. SQLiteOpenHelper compares this number with
     * the version stored in an existing file to decide whether to upgrade it.
     */
    public static final int SCHEMA_VERSION = 2;

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            // Create the DBUSER and SONG tables together with their unique indexes
            String sql = new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"DBUSER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"IDENTIFIER\" TEXT,\"USER_ID\" TEXT,\"AVATAR\" TEXT,\"NAME\" TEXT,\"UPDATE_TIME_MILLIS\" INTEGER NOT NULL );")
                    .toString();
            // Every statement below runs through this cast, so a Database that is not a
            // StandardDatabase fails here with ClassCastException before any table is created.
            StandardDatabase database = (StandardDatabase) db;
            database.execSQL(sql);
            // The composite unique index rejects a second DBUSER row with the same IDENTIFIER and
            // USER_ID pair. SQLite does not treat rows with a NULL in either column as duplicates.
            database.execSQL(new StringBuilder().append("CREATE UNIQUE INDEX ").append("")
                    .append("IDX_DBUSER_IDENTIFIER_USER_ID ON \"DBUSER\" (\"IDENTIFIER\" ASC,\"USER_ID\" ASC);")
                    .toString());
            database.execSQL(new StringBuilder().append("CREATE TABLE ").append("")
                    .append("\"SONG\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"URL\" TEXT,\"SHARED_URL\" TEXT,\"PLAT_FORM\" TEXT,\"COVER\" TEXT,\"NAME\" TEXT,\"SINGER\" TEXT,\"MOOD\" TEXT,\"PLAYABLE\" INTEGER NOT NULL ,\"ADD_TIME\" INTEGER NOT NULL ,\"LISTENING\" INTEGER NOT NULL ,\"STARRED\" INTEGER NOT NULL ,\"AUTO_PLAY\" INTEGER NOT NULL );")
                    .toString());
            // SHARED_URL must be unique across songs, so inserting a second song with the same
            // shared URL fails with a constraint error.
            database.execSQL(new StringBuilder().append("CREATE UNIQUE INDEX ").append("")
                    .append("IDX_SONG_SHARED_URL ON \"SONG\" (\"SHARED_URL\" ASC);").toString());
        }
    }

    /**
     * Adds nothing to OpenHelper and only gives callers a concrete class to instantiate.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
    }

    public DaoMaster(Database db) {
        super(db, DaoMaster.SCHEMA_VERSION);
        registerDaoClass(DBUserDao.class);
        registerDaoClass(SongDao.class);
    }

    /**
     * The Session identity scope means loading the same row twice through one session returns the
     * same cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }
}
