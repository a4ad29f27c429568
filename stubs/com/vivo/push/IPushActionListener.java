// Stand-in for vivo push (com.vivo.push, vendor SDK, not served). Result state of a push action, 0 on success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
