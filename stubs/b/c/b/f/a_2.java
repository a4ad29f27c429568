// Stand-in for Huawei HiAnalytics (bundled in the HMS SDK, not served); internal name as the app calls
// it (minified in the shipped SDK). A session task.
package b.c.b.f;

public interface a_2 extends Runnable {
}
