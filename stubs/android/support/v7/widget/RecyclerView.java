// Stand-in for the Android support library's RecyclerView: the framework's own copy does the work.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutManager getLayoutManager() {
        return (LayoutManager) super.getLayoutManager();
    }

    // The framework's grid manager, the one kind the app uses, with the support library's visibility check.
    public abstract static class LayoutManager extends com.android.internal.widget.GridLayoutManager {

        LayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public boolean isViewPartiallyVisible(View child, boolean completelyVisible, boolean acceptEndPointInclusion) {
            int left = getPaddingLeft(), top = getPaddingTop();
            int right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
            if (completelyVisible)
                return child.getLeft() >= left && child.getRight() <= right
                        && child.getTop() >= top && child.getBottom() <= bottom;
            int edge = acceptEndPointInclusion ? 0 : 1;
            return child.getRight() >= left + edge && child.getLeft() <= right - edge
                    && child.getBottom() >= top + edge && child.getTop() <= bottom - edge;
        }
    }
}
