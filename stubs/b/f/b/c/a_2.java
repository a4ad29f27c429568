// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Client-report
// event processor (IEventProcessor).
package b.f.b.c;

public interface a_2 {
}
