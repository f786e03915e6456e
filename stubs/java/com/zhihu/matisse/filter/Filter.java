// Stand-in for Matisse's Filter: a rule that picked images must pass to be in the result.
package com.zhihu.matisse.filter;

public abstract class Filter {
    /** Whether the picked image, copied to this file path, stays in the result. */
    public abstract boolean accept(String path);
}
