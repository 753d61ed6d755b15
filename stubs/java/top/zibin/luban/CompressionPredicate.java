// Stand-in for Luban (not the real library): says whether the image at a path should be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
