/*
 * Binds MineFragment's profile, balance and marker views to its fields and sends taps on eight
 * rows to the fragment's single onClick. bind looks up each id in the inflated layout, fails with
 * the quoted description if it is missing, casts views that are kept in typed fields, and attaches
 * listeners that forward the tapped view so onClick can switch on its id. unbind clears only the
 * fields; the click listeners stay on their views.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the inflated root that MineFragment passes to ButterKnife.bind in onCreateView, so
     * every id looked up here must be present in fra_mine.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_balance_count, "field 'mineBalanceCount'");
        target.balanceCount = finder.castView(view, R.id.mine_balance_count, "field 'mineBalanceCount'");
    view = finder.findRequiredView(source, R.id.mine_balance_rl, "field 'mineBalanceRl'");
        target.balanceLayout = finder.castView(view, R.id.mine_balance_rl, "field 'mineBalanceRl'");
    view = finder.findRequiredView(source, R.id.mine_line, "field 'mineLine'");
        // mineLine is declared as a plain View, so the found view is stored without a cast.
        target.mineLine = view;
    // my_bank_card_rl is both a field and a click source; the view cast into the field is the same
    // object that gets the listener below.
    view = finder.findRequiredView(source, R.id.my_bank_card_rl, "field 'myBankCardRl' and method 'onClick'");
        target.bankCardLayout = finder.castView(view, R.id.my_bank_card_rl, "field 'myBankCardRl'");
        // Each listener passes on the view it receives, so onClick sees that row's id and picks
        // the screen to open.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
    view = finder.findRequiredView(source, R.id.mine_user_one_ll, "field 'mineUserOneLl'");
        target.userOneLayout = finder.castView(view, R.id.mine_user_one_ll, "field 'mineUserOneLl'");
    view = finder.findRequiredView(source, R.id.no_identify, "field 'noIdentifyOrLogin'");
        target.noIdentifyOrLogin = finder.castView(view, R.id.no_identify, "field 'noIdentifyOrLogin'");
    view = finder.findRequiredView(source, R.id.mobile_number, "field 'mobileNumber'");
        target.mobileNumber = finder.castView(view, R.id.mobile_number, "field 'mobileNumber'");
    view = finder.findRequiredView(source, R.id.identify_number, "field 'identifyNumber'");
        target.identifyNumber = finder.castView(view, R.id.identify_number, "field 'identifyNumber'");
    view = finder.findRequiredView(source, R.id.have_identify, "field 'haveIdentify'");
        target.haveIdentify = finder.castView(view, R.id.have_identify, "field 'haveIdentify'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.message_point_iv, "field 'messagePointIv'");
        target.messagePointIv = finder.castView(view, R.id.message_point_iv, "field 'messagePointIv'");
    view = finder.findRequiredView(source, R.id.more_point_iv, "field 'morePointIv'");
        target.morePointIv = finder.castView(view, R.id.more_point_iv, "field 'morePointIv'");
    // From here on the ids are only click sources: their views get a listener but no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.top_layout, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
        // Every remaining row is wired the same way, and each id appears among the case labels of
        // MineFragment.onClick.
        view = finder.findRequiredView(source, R.id.mine_more_rl, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mine_help_rl, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.message_center_rl, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.repayment_rl, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_rl, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_red_packet_rl, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
              target.onClick(p0);
            }
        });
  }

  /**
   * Called from the fragment's onDestroyView; after it, every field listed here is null until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.balanceCount = null;
    target.balanceLayout = null;
    target.mineLine = null;
    target.bankCardLayout = null;
    target.userOneLayout = null;
    target.noIdentifyOrLogin = null;
    target.mobileNumber = null;
    target.identifyNumber = null;
    target.haveIdentify = null;
    target.userName = null;
    target.messagePointIv = null;
    target.morePointIv = null;
  }
}
