package valbevex.jiea.activity.credit;

import valbevex.jiea.fragment.FraAssetsInfo;
import valbevex.jiea.fragment.FraFamilyInfo;
import valbevex.jiea.fragment.FraWorkInfo;
import valbevex.jiea.utils.MToast;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息: the family, work and assets forms, one tab each, given the credit items 101 to 103
 * in "data". Holds the region tree their address pickers offer.
 */
public class ActCreditBasicInfo extends CreditBasicInfoActivity {

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FraFamilyInfo());
        fragments.add(new FraWorkInfo());
        fragments.add(new FraAssetsInfo());
        return fragments;
    }

    public void onSubmitFailure(int code, String msg) {
        MToast.show(msg);
    }
}
