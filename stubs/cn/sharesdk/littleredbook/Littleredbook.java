// Stand-in for ShareSDK (Mob, not served; share is not rebuilt): the Xiaohongshu platform's name.
package cn.sharesdk.littleredbook;

public final class Littleredbook {
    public static final String NAME = "Littleredbook";

    private Littleredbook() {
    }
}
