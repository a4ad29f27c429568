/*
 * Queue step; the default execute never calls its completion, so subclasses override it.
 */
package app.buoy.client;

public abstract class Action {
    public void execute(final Completion completion) {
    }
}
