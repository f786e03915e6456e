// Stand-in for Matisse's Glide image engine: the system picker the Matisse stand-in opens draws its own thumbnails, so it loads nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
