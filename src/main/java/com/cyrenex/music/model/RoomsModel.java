/*
 * Pairs two GroupModel references, one for the user's room and one for a random room.
 */
package com.cyrenex.music.model;

public class RoomsModel {

    public GroupModel myRoom;
    public GroupModel randomMusicRoom;

}
