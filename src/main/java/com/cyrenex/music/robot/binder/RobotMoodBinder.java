/*
 * Binds one cell of a mood picker grid to its RobotMoodPresenter and to the shared
 * RobotMoodsPresenter, which holds the selection for the whole grid. Property listeners copy the
 * cell's icon and text into its views. The "id" listener asks the shared presenter about this
 * cell's index and sets the cell's selected state from the answer. A click on an unselected cell
 * sends its index back to the shared presenter.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.robot.presenter.RobotMoodPresenter;
import com.cyrenex.music.robot.presenter.RobotMoodsPresenter;

public class RobotMoodBinder extends CompositeBinder {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.text)
    TextView text;

    public RobotMoodBinder(final RobotMoodsPresenter robotMoodsPresenter,
                           final RobotMoodPresenter presenter, final View itemView) {
        // Fills icon and text from itemView, so these fields are set before any listener below
        // reads them.
        ButterKnife.bind(this, itemView);

        presenter.addPropertyChangeListener("id", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // The cell's selected flag follows whatever selectIfUnset returns for this item's
                // index.
                if (robotMoodsPresenter.selectIfUnset(presenter.getIndex())) {
                    itemView.setSelected(true);
                } else {
                    itemView.setSelected(false);
                }
            }
        });

        presenter.addPropertyChangeListener("icon", new PropertyListener() {
            @Override
            public void propertyChanged() {
                icon.setImageResource(presenter.getIcon());
            }
        });

        presenter.addPropertyChangeListener("text", new PropertyListener() {
            @Override
            public void propertyChanged() {
                text.setText(presenter.getText());
            }
        });
        add(new ClickBinder(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a cell that is already selected does nothing, so the same index is
                // not sent again.
                if (v.isSelected()) {
                    return;
                }
                robotMoodsPresenter.setSelected(presenter.getIndex());
            }
        }));
    }

}
