/*
 * Looks up the GL texture view by id under the given root and assigns it to the fragment, throwing
 * with the field's name if it is missing or of another type. unbind clears nothing.
 */
package com.cyrenex.music.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrenex.music.R;
import com.cyrenex.music.widget.GLTextureView;

public class MineFMCardPreviewFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFMCardPreviewFragment_ViewBinding(MineFMCardPreviewFragment target, View source) {
        target.mGLTextureView = Utils.findRequiredViewAsType(source, R.id.gl_texture_view, "field 'mGLTextureView'", GLTextureView.class);
    }

    @Override
    public void unbind() {
    }
}
