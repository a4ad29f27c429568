/*
 * greenDAO data access object that maps Song to the SONG table. Properties fixes each column's
 * ordinal and name. bindValues writes an entity at parameter position ordinal + 1, and both
 * readEntity overloads read cursor column offset + ordinal. Booleans are stored as 1/0 integers.
 * After an insert, the new row id is copied into Song.id, which hasKey and getKey then use. Song
 * fields outside these thirteen columns are never saved or loaded.
 */
package com.cyrenex.music.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SongDao extends AbstractDao<Song, Long> {

    public static final String TABLENAME = "SONG";

    public static class Properties {
        /**
         * Ordinal 0 is the key, held in column "_id". Each later ordinal matches a bind index
         * minus one and a cursor offset. Reordering these entries would shift every bind and read
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property SharedUrl = new Property(2, String.class, "sharedUrl", false, "SHARED_URL");
        public final static Property PlatForm = new Property(3, String.class, "platForm", false, "PLAT_FORM");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Singer = new Property(6, String.class, "singer", false, "SINGER");
        public final static Property Mood = new Property(7, String.class, "mood", false, "MOOD");
        /**
         * boolean and long properties are always bound. For the three-state text and id columns,
         * NULL means unset.
         */
        public final static Property Playable = new Property(8, boolean.class, "playable", false, "PLAYABLE");
        public final static Property AddTime = new Property(9, long.class, "addTime", false, "ADD_TIME");
        public final static Property Listening = new Property(10, boolean.class, "listening", false, "LISTENING");
        public final static Property Starred = new Property(11, boolean.class, "starred", false, "STARRED");
        public final static Property AutoPlay = new Property(12, boolean.class, "autoPlay", false, "AUTO_PLAY");
    }

    public SongDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Song entity) {
        // clearBindings runs first so that a field that is null now does not reuse a value bound
        // for an earlier entity. Skipped parameters then bind as SQL NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, and updateKeyAfterInsert later stores the row id
        // the insert produced.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.url;
        if (url != null) {
            stmt.bindString(2, url);
        }

        String sharedUrl = entity.sharedUrl;
        if (sharedUrl != null) {
            stmt.bindString(3, sharedUrl);
        }

        String platForm = entity.platForm;
        if (platForm != null) {
            stmt.bindString(4, platForm);
        }

        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(6, name);
        }

        String singer = entity.singer;
        if (singer != null) {
            stmt.bindString(7, singer);
        }

        String mood = entity.mood;
        if (mood != null) {
            stmt.bindString(8, mood);
        }
        // playable, listening, starred and autoPlay become 1 or 0; addTime is bound as is.
        stmt.bindLong(9, entity.playable ? 1L : 0L);
        stmt.bindLong(10, entity.addTime);
        stmt.bindLong(11, entity.listening ? 1L : 0L);
        stmt.bindLong(12, entity.starred ? 1L : 0L);
        stmt.bindLong(13, entity.autoPlay ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Song entity) {
        // Same binding through greenDAO's statement wrapper. It must match the SQLiteStatement
        // overload above and the Properties order.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.url;
        if (url != null) {
            stmt.bindString(2, url);
        }

        String sharedUrl = entity.sharedUrl;
        if (sharedUrl != null) {
            stmt.bindString(3, sharedUrl);
        }

        String platForm = entity.platForm;
        if (platForm != null) {
            stmt.bindString(4, platForm);
        }

        String cover = entity.cover;
        if (cover != null) {
            stmt.bindString(5, cover);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(6, name);
        }

        String singer = entity.singer;
        if (singer != null) {
            stmt.bindString(7, singer);
        }

        String mood = entity.mood;
        if (mood != null) {
            stmt.bindString(8, mood);
        }
        stmt.bindLong(9, entity.playable ? 1L : 0L);
        stmt.bindLong(10, entity.addTime);
        stmt.bindLong(11, entity.listening ? 1L : 0L);
        stmt.bindLong(12, entity.starred ? 1L : 0L);
        stmt.bindLong(13, entity.autoPlay ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's range; SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Song readEntity(Cursor cursor, int offset) {
        // Each column offset + n feeds the constructor parameter for property n. For example, with
        // offset 4, the name comes from column 9. Fields not in the table keep Song's defaults,
        // such as musicCategory 1.
        Song entity = new Song( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sharedUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // platForm
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // singer
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mood
                cursor.getShort(offset + 8) != 0, // playable
                cursor.getLong(offset + 9), // addTime
                cursor.getShort(offset + 10) != 0, // listening
                cursor.getShort(offset + 11) != 0, // starred
                cursor.getShort(offset + 12) != 0 // autoPlay
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(Song entity, long rowId) {
        // Writes the row id into the entity so that later updates and deletes can find the row by
        // key.
        entity.id = rowId;
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Song entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.id : null;
    }

    /**
     * Used to refresh an entity in place. Non-column fields, such as status, audioSignal and
     * musicCategory, keep whatever they held before.
     */
    @Override
    protected void readEntity(Cursor cursor, Song entity, int offset) {
        // Same columns as readEntity above, written onto an existing entity.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.url = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.sharedUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.platForm = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.cover = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.singer = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.mood = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.playable = cursor.getShort(offset + 8) != 0;
        entity.addTime = cursor.getLong(offset + 9);
        entity.listening = cursor.getShort(offset + 10) != 0;
        entity.starred = cursor.getShort(offset + 11) != 0;
        entity.autoPlay = cursor.getShort(offset + 12) != 0;
    }

    @Override
    protected boolean hasKey(Song entity) {
        // An entity without an id is treated as having no key.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
