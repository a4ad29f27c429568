// Stand-in for Luban's top.zibin.luban.CompressionPredicate (top.zibin:Luban, not served by any
// registry): decides per path whether Luban compresses it; a path it refuses is passed on as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
