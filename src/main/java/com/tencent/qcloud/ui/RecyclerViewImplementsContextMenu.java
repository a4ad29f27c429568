/*
 * A RecyclerView that records which adapter item a long-pressed child belongs to, so that
 * getContextMenuInfo can report that row's position and item id. showContextMenuForChild runs
 * before the menu callbacks read the info. It walks from the pressed view up to the item root,
 * stores the info, then asks the superclass to show the menu for that root.
 */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/*
在上下文菜单创建前就把contextMenuInfo赋值，在onContextItemSelected中就可以通过getContextMenuInfo正常获取了
原理就是：在showContextMenuForChild中;
1： 从当前的child的View向上找到RecyclerView的ItemView
2： 通过getChildAdapterPosition获取Item位置
3： 通过getChildItemId获取ItemId
4： 包装成AdapterView.AdapterContextMenuInfo(view, position, id)
*/
public class RecyclerViewImplementsContextMenu extends RecyclerView {

  /**
   * Null until the first context menu request; after that it holds the most recent row's info.
   */
  private AdapterView.AdapterContextMenuInfo contextMenuInfo;

  public RecyclerViewImplementsContextMenu(Context context) {
    super(context);
  }

  public RecyclerViewImplementsContextMenu(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public RecyclerViewImplementsContextMenu(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public AdapterView.AdapterContextMenuInfo getContextMenuInfo() {
    return contextMenuInfo;
  }

  @Override public boolean showContextMenuForChild(View originalView) {

    View view = originalView;
    // The item root is the first ancestor whose layout params are RecyclerView.LayoutParams, since
    // views nested inside an item carry their own parent's param type; originalView must lie
    // inside an item of this list.
    while (!(view.getLayoutParams() instanceof LayoutParams)) {
      view = (View) view.getParent();
    }
    // Position is NO_POSITION (-1) while the adapter has pending updates, and the id is NO_ID
    // unless the adapter uses stable ids.
    int position = getChildAdapterPosition(view);
    long id = getChildItemId(view);

    contextMenuInfo = new AdapterView.AdapterContextMenuInfo(view, position, id);

    // Passes the item root rather than the pressed child, so the menu belongs to the whole row.
    return super.showContextMenuForChild(view);
  }
}
