/*
 * Parameterless hook the client runs on disconnects and open-view requests.
 */
package app.buoy.client;

public interface Task {
    void run();
}
