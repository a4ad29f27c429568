/*
 * Exposes one GroupModel to the view with fallback values when no group is set, and keeps a nested
 * UserPresenter in step with the group's owner. setGroup and updateData share one path, so the
 * owner presenter is updated before the full change fires.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.model.GroupModel;

public class RoamGroupPresenter  extends Presenter implements DataUpdatable {
    private GroupModel group;

    public RoamGroupPresenter() {
        ownerPresenter = new UserPresenter();
    }

    public void setGroup(GroupModel group) {
        this.group = group;
        // A null group also clears the owner presenter, so it never keeps showing the previous
        // group's owner.
        ownerPresenter.updateData(0, group == null ? null : group.owner);
        fireChangeAll();
    }

    public UserPresenter ownerPresenter;

    public int getAvgBgColor() {
        // Fallbacks with no group are a white colour, muted, empty texts and null background and
        // id.
        return group == null ? android.graphics.Color.WHITE : group.avgColor;
    }

    public String getBackground() {
        return group == null ? null : group.background;
    }

    public String getConnectDesc() {
        return group == null ? "" : group.musicConnectionDesc;
    }

    public String getDesc() {
        return group == null ? "" : group.description;
    }

    public GroupModel getGroup() {
        return group;
    }

    public String getId() {
        return group == null ? null : group.id;
    }

    public boolean getMute() {
        return group == null ? true : group.mute;
    }

    public String getTitle() {
        return group == null ? "" : group.name;
    }

    public boolean isMusicConnected() {
        // True only for musicConnection values 2 and 3; any other value, or no group, counts as
        // not connected.
        return (null != group) && ((group.musicConnection == 3 || group.musicConnection == 2));
    }

    @Override
    public void updateData(int position, Object data) {
        setGroup((GroupModel) data);
    }


}
