// Stand-in for DslTabLayout's DslTabLayoutConfig: the tab strip's selection callback
// (fromIndex, selectIndexList, reselect, fromUser). Java, so callers may use the setter or the
// Kotlin property form.
package com.angcyo.tablayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class DslTabLayoutConfig {
    private Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;

    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectIndexChange() {
        return onSelectIndexChange;
    }

    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange) {
        this.onSelectIndexChange = onSelectIndexChange;
    }
}
