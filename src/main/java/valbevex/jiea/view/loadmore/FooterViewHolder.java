package valbevex.jiea.view.loadmore;

import valbevex.jiea.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The last row of a paged list (layout_load_more_footer): its text tells the state, a tap asks
 * for the next page.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * A tap on the footer, with the state it showed (1: more, 2: no more, 3: failed).
     */
    public interface FooterClickCallback {
        void onFooterClick(int state);
    }

    TextView footerText;
    ProgressBar progressBar;

    public FooterViewHolder(View itemView) {
        super(itemView);
        footerText = (TextView) itemView.findViewById(R.id.footertext);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
    }

    /**
     * Shows the state: 0 loading, 1 the load-more text, 2 the end of the list, 3 a failed load.
     */
    void bind(int state, String loadMoreText) {
        progressBar.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        switch (state) {
            case 0:
                footerText.setText("加载中...");
                break;
            case 2:
                footerText.setText("没有更多了");
                break;
            case 3:
                footerText.setText("加载失败，点击重试");
                break;
            default:
                footerText.setText(loadMoreText);
                break;
        }
    }
}
