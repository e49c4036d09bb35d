/*
 * Shows an adapter's tag views inside a FlowLayout that it hosts as its only child. Spacing comes
 * from XML attributes, defaulting to 12dp, and is handed to the FlowLayout in initFlowLayout.
 * setTagAdapter registers a data observer, so each data change removes and rebuilds every tag
 * view. Each tag gets per-position click and long-click handlers that read this layout's listener
 * fields when the event fires.
 */
package com.obbetia.nirvana.widget.tagflowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.widget.R;

public class TagFlowLayout extends FrameLayout {

    private int tagsHorizontalSpace;
    private int tagsVerticalSpace;

    private FlowLayout flowLayout;

    private TagAdapter adapter;
    private TagDataObserver dataObserver;

    OnTagClickListener tagClickListener;
    OnTagLongClickListener tagLongClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagAdapter getTagAdapter() {
        return adapter;
    }

    public int getTagsHorizontalSpace() {
        return tagsHorizontalSpace;
    }

    public int getTagsVerticalSpace() {
        return tagsVerticalSpace;
    }

    /**
     * Unregisters the observer from the previous adapter before switching, so changes to the old
     * adapter no longer rebuild the tags. A null adapter leaves the current tag views in place.
     */
    public void setTagAdapter(TagAdapter adapter) {
        if (this.adapter != null) {
            if (dataObserver != null && this.adapter != null) {
                this.adapter.unregisterDataSetObserver(dataObserver);
            }
        }
        this.adapter = adapter;
        if (adapter != null) {
            dataObserver = new TagDataObserver();
            this.adapter.registerDataSetObserver(dataObserver);
            populateTags();
        }
    }

    public void setTagListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public void setTagLongClickListener(OnTagLongClickListener tagLongClickListener) {
        this.tagLongClickListener = tagLongClickListener;
    }

    public void setTagsHorizontalSpace(int tagsHorizontalSpace) {
        this.tagsHorizontalSpace = tagsHorizontalSpace;
    }

    public void setTagsVerticalSpace(int tagsVerticalSpace) {
        this.tagsVerticalSpace = tagsVerticalSpace;
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        tagsHorizontalSpace = (int) typedArray.getDimension(R.styleable.TagFlowLayout_tagsHorizontalSpace, DensityUtils.dp2px(context, 12.0F));
        tagsVerticalSpace = (int) typedArray.getDimension(R.styleable.TagFlowLayout_tagsVerticalSpace, DensityUtils.dp2px(context, 12.0F));
        typedArray.recycle();
        initFlowLayout(context);
    }

    private void initFlowLayout(Context context) {
        // Clearing first keeps the FlowLayout as this frame's only child; it fills the width and
        // wraps its height.
        removeAllViews();
        flowLayout = new FlowLayout(context);
        flowLayout.setSpacing(tagsHorizontalSpace, tagsVerticalSpace);
        FrameLayout.LayoutParams lp = generateDefaultLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        addView(flowLayout, lp);
    }

    /**
     * 填充标签
     */
    private void populateTags() {
        // An empty adapter clears the previous tags.
        if (adapter != null) {
            flowLayout.removeAllViews();
            flowLayout.clearLines();
            // Each tag view is built with a null convertView, so getView must create a new view
            // every time. Position i is fixed into both handlers, matching the adapter order.
            for (int i = 0; i < adapter.getCount(); i++) {
                View tagView = adapter.getView(i, null, flowLayout);
                tagView.setOnClickListener(new TagClickListener(this, i));
                tagView.setOnLongClickListener(new TagLongClickListener(this, i));
                flowLayout.addView(tagView);
            }
        }
    }

    /**
     * Rebuilds the tags on onChanged; onInvalidated leaves the current tags unchanged.
     */
    class TagDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            populateTags();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

}
