package com.tencent.qcloud.picture;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker of the chat module (stands in for the absent TUIKit copy of Matisse). It opens
 * the system image picker and hands the chosen images to the callback's onSuccess as a
 * List&lt;Uri&gt;, at most maxCount of them. A cancelled pick calls nothing.
 */
public final class Matisse {
    private static final int DEFAULT_MAX_COUNT = 9;

    private Matisse() {
    }

    public static void defaultFrom(Activity activity, IUIKitCallBack callback) {
        defaultFrom(activity, callback, DEFAULT_MAX_COUNT);
    }

    public static void defaultFrom(Activity activity, IUIKitCallBack callback, int maxCount) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.maxCount = maxCount;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, PickFragment.TAG).commitAllowingStateLoss();
    }

    public static void singlePictureFrom(Activity activity, IUIKitCallBack callback) {
        defaultFrom(activity, callback, 1);
    }

    /**
     * Invisible fragment that starts the system picker for its activity and receives the result.
     * It removes itself once the result is in.
     */
    public static class PickFragment extends Fragment {
        static final String TAG = "com.tencent.qcloud.picture.Matisse";
        private static final int REQUEST_CODE = 0x4d41;

        IUIKitCallBack callback;
        int maxCount = DEFAULT_MAX_COUNT;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // Recreated after the activity was: the pick already runs.
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                if (callback != null) {
                    callback.onError("Matisse", -1, e.getMessage());
                }
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                callback.onSuccess(uris);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
