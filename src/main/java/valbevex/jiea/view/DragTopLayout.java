package valbevex.jiea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A layout whose first child, the top view, is shown whole (expanded) or cut down to the collapse
 * offset (collapsed); toggleTopView switches between the two and tells the listener.
 */
public class DragTopLayout extends LinearLayout {

    public enum PanelState {
        COLLAPSED, EXPANDED
    }

    /** Told when the top view was expanded or collapsed; ratio 1 is expanded, 0 collapsed. */
    public interface PanelListener {
        void onPanelStateChanged(PanelState panelState);

        void onSliding(float ratio);
    }

    private int collapseOffset;
    private PanelState panelState = PanelState.EXPANDED;
    private PanelListener panelListener;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DragTopLayout setCollapseOffset(int px) {
        this.collapseOffset = px;
        return this;
    }

    public DragTopLayout listener(PanelListener listener) {
        this.panelListener = listener;
        return this;
    }

    public PanelState getState() {
        return panelState;
    }

    public void toggleTopView() {
        setState(panelState == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED);
    }

    private void setState(PanelState state) {
        panelState = state;
        if (getChildCount() > 0) {
            View top = getChildAt(0);
            ViewGroup.LayoutParams params = top.getLayoutParams();
            params.height = state == PanelState.COLLAPSED ? collapseOffset : ViewGroup.LayoutParams.WRAP_CONTENT;
            top.setLayoutParams(params);
        }
        if (panelListener != null) {
            panelListener.onSliding(state == PanelState.EXPANDED ? 1f : 0f);
            panelListener.onPanelStateChanged(state);
        }
    }
}
