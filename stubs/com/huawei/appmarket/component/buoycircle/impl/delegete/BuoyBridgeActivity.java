// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). An empty activity that
// makes the delegate (a c_2 named by class in its intent) and forwards its life to it.
package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public class BuoyBridgeActivity extends Activity {
    private static final String EXTRA_DELEGATE = "intent.extra.DELEGATE_CLASS_OBJECT";

    private c_2 delegate;

    /**
     * The intent that opens the bridge with a delegate of the named class.
     */
    public static Intent a(Context context, String delegateClassName) {
        Intent intent = new Intent(context, BuoyBridgeActivity.class);
        intent.putExtra(EXTRA_DELEGATE, delegateClassName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_DELEGATE);
        try {
            delegate = (c_2) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            finish();
            return;
        }
        delegate.onBridgeActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onBridgeActivityDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate != null) {
            delegate.onBridgeActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (delegate != null) {
            delegate.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onBridgeConfigurationChanged();
        }
    }
}
