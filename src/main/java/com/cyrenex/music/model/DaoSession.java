/*
 * Holds one DBUserDao and one SongDao bound to a single database. Each DAO is built from a
 * per-session copy of the config the master registered, so the identity scope chosen for this
 * session stays separate from other sessions. Both DAOs are then registered against their entity
 * classes, so generic session calls can route an entity to the right DAO.
 */
package com.cyrenex.music.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig dBUserDaoConfig;
    private final DBUserDao dBUserDao;
    private final DaoConfig songDaoConfig;
    private final SongDao songDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(db);
        // The copy gives this session its own identity scope cache, initialised just below from
        // the type passed in.
        this.dBUserDaoConfig = new DaoConfig(map.get(DBUserDao.class));
        this.dBUserDaoConfig.initIdentityScope(identityScopeType);
        this.songDaoConfig = new DaoConfig(map.get(SongDao.class));
        this.songDaoConfig.initIdentityScope(identityScopeType);
        this.dBUserDao = new DBUserDao(this.dBUserDaoConfig, this);
        this.songDao = new SongDao(this.songDaoConfig, this);
        registerDao(DBUser.class, this.dBUserDao);
        registerDao(Song.class, this.songDao);
    }

    public DBUserDao getDBUserDao() {
        return this.dBUserDao;
    }

    public SongDao getSongDao() {
        return this.songDao;
    }
}
