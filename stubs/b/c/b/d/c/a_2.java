// Stand-in for Huawei HiAnalytics (bundled in the HMS SDK, not served); internal name as the app calls
// it (minified in the shipped SDK). Signature callback:
// a(time, digest).
package b.c.b.d.c;

public interface a_2 {
    void a(long time, byte[] digest);
}
