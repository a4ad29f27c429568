// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Client-report
// settings (clientreport Config).
package b.f.b.a;

public class a_2 {
}
