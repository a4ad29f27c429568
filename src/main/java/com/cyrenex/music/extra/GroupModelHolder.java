/*
 * Holds one GroupModel in a public field set at construction.
 */
package com.cyrenex.music.extra;

import com.cyrenex.music.model.GroupModel;

public class GroupModelHolder {
    public GroupModel model;

    public GroupModelHolder(GroupModel groupModel) {
        model = groupModel;
    }
}
