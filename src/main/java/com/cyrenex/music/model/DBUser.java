/*
 * Local database row for a user. create builds it from a User, and toUser turns it back into one.
 */
package com.cyrenex.music.model;

public class DBUser {
    public Long id;
    public String identifier;
    public String userId;
    public String avatar;
    public String name;
    public long updateTimeMillis;

    public DBUser(Long id, String identifier, String userId, String avatar, String name, long updateTimeMillis) {
        this.id = id;
        this.identifier = identifier;
        this.userId = userId;
        this.avatar = avatar;
        this.name = name;
        this.updateTimeMillis = updateTimeMillis;
    }

    /**
     * Stamps the current time as updateTimeMillis; user must be non-null.
     */
    public static DBUser create(Long id, User user) {
        return new DBUser(id, user.identifier, user.id, user.avatar, user.name, System.currentTimeMillis());
    }

    /**
     * Compares only identifier, userId, avatar and name, and treats two nulls as equal. id and
     * updateTimeMillis are ignored, so a stored row and a fresh copy from create with the same
     * profile are equal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (o == null || DBUser.class != o.getClass())
            return false;

        DBUser dbUser = (DBUser) o;

        if (identifier != null ? !identifier.equals(dbUser.identifier)
                : dbUser.identifier != null)
            return false;

        if (userId != null ? !userId.equals(dbUser.userId)
                : dbUser.userId != null)
            return false;

        if (avatar != null ? !avatar.equals(dbUser.avatar)
                : dbUser.avatar != null)
            return false;

        return !(name != null ? !name.equals(dbUser.name)
                : dbUser.name != null);
    }

    /**
     * Copies the four profile fields back; all other User fields stay at their defaults.
     */
    public User toUser() {
        User user = new User();
        user.id = userId;
        user.identifier = identifier;
        user.avatar = avatar;
        user.name = name;
        return user;
    }

    public DBUser() {
    }

}
