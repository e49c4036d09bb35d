package valbevex.jiea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading / error overlay of the screens that show their content like a dialog (the credit
 * screens): the states of EmptyLayout, also named by Status, and a refresh that takes no view.
 */
public class DialogStyleEmptyLayout extends EmptyLayout {

    public enum Status {
        NETWORK_ERROR(EmptyLayout.NETWORK_ERROR),
        NETWORK_LOADING(EmptyLayout.NETWORK_LOADING),
        NODATA(EmptyLayout.NODATA),
        HIDE_LAYOUT(EmptyLayout.HIDE_LAYOUT);

        final int type;

        Status(int type) {
            this.type = type;
        }
    }

    /**
     * A tap on the error state asking to load again.
     */
    public interface OnRefreshClick {
        void onClick();
    }

    public DialogStyleEmptyLayout(Context context) {
        super(context);
    }

    public DialogStyleEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setErrorType(Status status) {
        setErrorType(status.type);
    }

    public void setOnRefreshClick(final OnRefreshClick refreshClick) {
        setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshClick.onClick();
            }
        });
    }
}
