// Stand-in for the SVGA player (com.github.yyued:SVGAPlayer-Android, not served; the animation renderer is not rebuilt): a parsed animation (never produced here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
