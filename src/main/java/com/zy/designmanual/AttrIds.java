/*
 * Lists fourteen attribute ids in a fixed order, so each array index stands for one attribute;
 * reordering the entries changes what every index means.
 */
package com.zy.designmanual;

public final class AttrIds {
    public static final int[] attrIds =
        {
            R.attr.mode, R.attr.viewAbove, R.attr.viewBehind, R.attr.behindOffset,
            R.attr.behindWidth, R.attr.behindScrollScale, R.attr.touchModeAbove,
            R.attr.touchModeBehind, R.attr.shadowDrawable, R.attr.shadowWidth, R.attr.fadeEnabled,
            R.attr.fadeDegree, R.attr.selectorEnabled, R.attr.selectorDrawable
    };
}
