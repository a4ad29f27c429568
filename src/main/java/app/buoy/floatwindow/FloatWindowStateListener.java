/*
 * Empty listener handed to MultiWindowAdapter; it keeps no reference to the manager.
 */
package app.buoy.floatwindow;

class FloatWindowStateListener implements MultiWindowAdapter.StateListener {

    FloatWindowStateListener(final FloatWindowManager manager) {}

}
