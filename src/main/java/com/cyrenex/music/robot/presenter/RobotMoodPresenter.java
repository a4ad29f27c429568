/*
 * Holds one mood and its list position for a cell; updateData casts the item to RobotMood, records
 * the position and fires a change for every property. Without a mood, the icon and text are 0 and
 * the id is -1.
 */
package com.cyrenex.music.robot.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.RobotMood;

public class RobotMoodPresenter extends BasePresenter implements DataUpdatable {
    public int getIcon() {
        return mood == null ? 0 : mood.icon;
    }

    public int getId() {
        return mood == null ? -1 : mood.id;
    }
    
    public int getIndex() {
        return index;
    }

    public int getText() {
        return mood == null ? 0 : mood.text;
    }

    @Override
    public void updateData(int position, Object itemData) {
        RobotMood robotMood = (RobotMood) itemData;
        index = position;
        mood = robotMood;
        fireChangeAll();
    }
    
    private int index;
    private RobotMood mood;
}
