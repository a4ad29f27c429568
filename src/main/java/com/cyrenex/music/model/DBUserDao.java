/*
 * greenDAO mapping between DBUser and the DBUSER table. Properties fixes six column positions,
 * bindValues writes an entity's fields into statement slots 1 to 6, and readEntity reads them back
 * from cursor offset+0 to offset+5, so all three must keep the same order. After an insert the new
 * row id is written into entity.id, and hasKey treats a null id as not yet stored.
 */
package com.cyrenex.music.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUserDao extends AbstractDao<DBUser, Long> {

    public static final String TABLENAME = "DBUSER";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column. The ordinals here match the
         * cursor offsets and, plus one, the bind positions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Identifier = new Property(1, String.class, "identifier", false, "IDENTIFIER");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property UpdateTimeMillis = new Property(5, long.class, "updateTimeMillis", false, "UPDATE_TIME_MILLIS");
    }


    public DBUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DBUser entity) {
        // Clearing first means a null field that is skipped below is bound as NULL, not left with
        // a value from an earlier entity.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            // A null id is left unbound, so NULL goes to the _id slot.
            stmt.bindLong(1, id);
        }

        String identifier = entity.identifier;
        if (identifier != null) {
            stmt.bindString(2, identifier);
        }

        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(5, name);
        }
        // updateTimeMillis is a primitive, so it is always bound and has no null case.
        stmt.bindLong(6, entity.updateTimeMillis);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUser entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String identifier = entity.identifier;
        if (identifier != null) {
            stmt.bindString(2, identifier);
        }

        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.updateTimeMillis);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the row, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBUser readEntity(Cursor cursor, int offset) {
        // Nullable columns map NULL to null through isNull. updateTimeMillis is read without that
        // check because its field is a primitive.
        DBUser entity = new DBUser( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // identifier
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.getLong(offset + 5) // updateTimeMillis
        );
        return entity;
    }

    @Override
    protected Long updateKeyAfterInsert(DBUser entity, long rowId) {
        // Writes the database row id back, so the caller's entity carries its key after the
        // insert.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBUser entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    protected void readEntity(Cursor cursor, DBUser entity, int offset) {
        // Same columns as readEntity above, written onto an existing entity.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.identifier = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.userId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.avatar = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.updateTimeMillis = cursor.getLong(offset + 5);
    }

    @Override
    protected boolean hasKey(DBUser entity) {
        // A null id means the entity has no key, that is, no row has been assigned yet.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
