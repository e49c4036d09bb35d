/*
 * Connects the identity-card screen's layout to the activity's fields and click handling. bind
 * looks up each view by id in the source and casts six of them into the activity's fields. It
 * sends clicks from the two images, the two delete icons, the submit button and the title back
 * button to the activity's single onClick. unbind nulls those six fields again.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ActCreditIdentityCard$$ViewBinder<T extends ActCreditIdentityCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is missing, and the
        // quoted string only labels the member in that error.
        view = (View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = (TitleBarLayout) finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.frontage_iv, "field 'frontageIv' and method 'onClick'");
        target.frontageIv = (ImageView) finder.castView(view, R.id.frontage_iv, "field 'frontageIv'");
        // Each listener passes the clicked view to target.onClick, so the activity's switch on
        // v.getId() decides what the click does.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reverse_iv, "field 'reverseIv' and method 'onClick'");
        target.reverseIv = (ImageView) finder.castView(view, R.id.reverse_iv, "field 'reverseIv'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.frontage_del_iv, "field 'frontageDelIv' and method 'onClick'");
        target.frontageDelIv = (ImageView) finder.castView(view, R.id.frontage_del_iv, "field 'frontageDelIv'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reverse_del_iv, "field 'reverseDelIv' and method 'onClick'");
        target.reverseDelIv = (ImageView) finder.castView(view, R.id.reverse_del_iv, "field 'reverseDelIv'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submintBtn' and method 'onClick'");
        // The field is assigned from submit_btn; the quoted name only appears in error text and
        // does not affect the binding.
        target.submitBtn = (Button) finder.castView(view, R.id.submit_btn, "field 'submintBtn'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        // The title back button is looked up only to attach a listener; no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Drops the six stored view references so the activity stops holding them after teardown.
        target.titleBarLayout = null;
        target.frontageIv = null;
        target.reverseIv = null;
        target.frontageDelIv = null;
        target.reverseDelIv = null;
        target.submitBtn = null;
    }
}
