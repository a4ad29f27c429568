/*
 * Holds a display cutout's height, orientation and safe-area rectangle, as fixed at construction,
 * and serializes them into a JSONObject.
 */
package app.cutout.bridge;

import android.graphics.Rect;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CutoutInfo {
    private int height;
    private int orientation;
    private Rect safeArea;

    public CutoutInfo(int height, int orientation, Rect safeArea) {
        this.height = height;
        this.orientation = orientation;
        this.safeArea = safeArea;
    }

    /**
     * 获取刘海高度
     *
     * @return int
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取刘海方向
     *
     * @return orientation
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * 获取安全区域
     *
     * @return safeArea
     */
    public Rect getSafeArea() {
        // Returns the stored Rect itself, so changes made to it by a caller also show in this
        // object and in later JSON.
        return safeArea;
    }

    /**
     * CutoutInfo to json obj
     *
     * @return JSONObject
     */
    public JSONObject toJson() {
        JSONObject info = new JSONObject();
        try {
            info.put("orientation", this.orientation);
            info.put("height", this.height);
            // Edge values are written only when a safe area exists, so a null rect yields JSON
            // with just orientation and height.
            if (this.safeArea != null) {
                info.put("left", this.safeArea.left);
                info.put("top", this.safeArea.top);
                info.put("right", this.safeArea.right);
                info.put("bottom", this.safeArea.bottom);
            }
        } catch (JSONException e) {
            Log.e("CutoutInfo", "cutout info toJson meet exception");
        }
        return info;
    }
}
