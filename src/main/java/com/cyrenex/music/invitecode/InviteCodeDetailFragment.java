/*
 * Shows a swipeable pager of invite-code cards and saves the card on screen to the system album.
 * prepareBinder reads the list and start index from the arguments, builds MyPagerAdapter and wires
 * up the toolbar and the save button. The save handler reads adapter.primaryView, which the
 * adapter refreshes in setPrimaryItem each time the pager settles on a page. An empty list shows a
 * toast and leaves the screen before any adapter or binder is created.
 */
package com.cyrenex.music.invitecode;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.toast.MediaUtils;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.model.InviteCode;

import java.util.List;

public class InviteCodeDetailFragment extends BindingFragment {
    public static final String PARAM_DATA_LIST = "param_data_list";
    public static final String PARAM_DATA_POSITION = "param_data_position";
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.save)
    View mSave;

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        ButterKnife.bind(this, view);
        //获取传递过来的列表和条目索引位置
        List<InviteCode> codes = (List<InviteCode>) getArguments().getSerializable(PARAM_DATA_LIST);
        final int position = getArguments().getInt(PARAM_DATA_POSITION);
        // Returning early means no pager, toolbar or save binder exists for an empty list.
        if (CommonUtils.isEmpty(codes)) {
            ToastUtils.show(Application.getInstance(), "数据异常");
            getActivity().onBackPressed();
            return;
        }
        final MyPagerAdapter adapter = new MyPagerAdapter(codes);
        mViewPager.setAdapter(adapter);
        //当前显示指定一个条目
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (position != 0) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        binder.add(new ToolbarBinder(this, mWToolbar));
        //保存图片
        binder.add(new ClickBinder(mSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // primaryView stays null until the pager first calls setPrimaryItem, so a tap
                // before then does nothing.
                View view = adapter.primaryView;
                if (view == null) {
                    return;
                }
                // The drawing cache renders the card as drawn, with its loaded code and QR images.
                // It is turned off again below so the cache is not kept.
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                if (bitmap != null) {
                    // A mutable copy is saved because turning off the cache below releases the
                    // cache bitmap.
                    Bitmap dst = bitmap.copy(bitmap.getConfig(), true);
                    MediaUtils.saveBitmapToAlbum(dst);
                } else {
                    ToastUtils.show(Application.getInstance(), "保存失败,稍后重试");
                }
                // Runs on both the success and failure paths, so the cache never stays enabled
                // after a tap.
                view.setDrawingCacheEnabled(false);
            }
        }));
    }

    @Override
    protected void updatePresenters() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_invite_code_detail;
    }


    /**
     * Pages are plain inflated views, and each view is also the page's key object.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<InviteCode> codes;
        /**
         * Holds the view the pager last marked as primary, which the save button captures.
         */
        public View primaryView;

        public MyPagerAdapter(List<InviteCode> codes) {
            this.codes = codes;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so an identity check matches page to key.
            return view == object;
        }

        @Override
        public int getCount() {
            return codes.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it from the container undoes instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each requested position gets a freshly inflated view. destroyItem only detaches it,
            // so views are not reused.
            View view = View.inflate(getActivity(), R.layout.item_pager_invite_code, null);
            SimpleDraweeView code = (SimpleDraweeView) view.findViewById(R.id.code);
            SimpleDraweeView qrCode = (SimpleDraweeView) view.findViewById(R.id.qr_code);
            InviteCode inviteCode = codes.get(position);
            //加载邀请码图片
            CommonUtils.loadPictureRatio(code, inviteCode.inviteCodeImage, 0.8f, 2.0f);
            //显示二维码图片
            qrCode.setImageURI(inviteCode.qrCodeUrl);
            container.addView(view);
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Updated on every settle, so it always follows the page the user is looking at.
            primaryView = (View) object;
        }
    }
}
