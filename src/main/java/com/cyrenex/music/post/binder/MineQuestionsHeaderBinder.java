/*
 * Wires the header's two mode views to the presenter: tapping the normal view calls setNormalMode
 * and tapping the star view calls setAltMode. A listener on the presenter's isNormal property
 * decides which view is shown as selected, so presenter state sets the highlight, not the click
 * itself.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.post.presenter.MineQuestionsPresenter;

public class MineQuestionsHeaderBinder extends CompositeBinder {

  @BindView(R.id.normal_mode)
  View normal;
  @BindView(R.id.star_mode)
  View star;

  public MineQuestionsHeaderBinder(View headerView, final MineQuestionsPresenter presenter) {
    ButterKnife.bind(this, headerView);

    add(new ClickBinder(normal, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.setNormalMode();
      }
    }));

    add(new ClickBinder(star, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.setAltMode();
      }
    }));

    // Each branch leaves exactly one of the two views selected: star when getIsNormal() is false,
    // normal otherwise.
    presenter.initializeAndAddPropertyChangeListener("isNormal", new PropertyListener() {
      @Override
      public void propertyChanged() {
        if (!presenter.getIsNormal()) {
          normal.setSelected(false);
          star.setSelected(true);
        } else {
          star.setSelected(false);
          normal.setSelected(true);
        }
      }
    });
  }
}
