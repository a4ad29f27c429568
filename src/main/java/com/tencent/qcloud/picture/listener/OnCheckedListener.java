/*
 * Callback interface that receives one checked or unchecked state change.
 */
package com.tencent.qcloud.picture.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
