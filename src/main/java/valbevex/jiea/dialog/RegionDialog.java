/*
 * A bottom sheet with three linked wheels for province, city and district. The data comes from the
 * province list passed to the constructor. onCreate binds the views and runs setupWheels, which
 * picks the entries matching the given codes (or the first entries), gives each wheel an adapter
 * and then registers onChanged. A change cascades downward: a new province reloads and resets the
 * city wheel, which reloads and resets the district wheel. The current choice is kept in three
 * fields and passed to the callback when sure is pressed. The province list must be non-empty, and
 * every city that can be reached must have at least one district.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.adapter.RegionAdapter;
import valbevex.jiea.model.CityBean;
import valbevex.jiea.model.DistrictBean;
import valbevex.jiea.model.ProvinceBean;
import valbevex.jiea.view.wheel.OnWheelChangedListener;
import valbevex.jiea.view.wheel.WheelView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class RegionDialog extends Dialog implements OnWheelChangedListener {
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.province_wheel)
    WheelView provinceWheel;
    @Bind(R.id.city_wheel)
    WheelView cityWheel;
    @Bind(R.id.district_wheel)
    WheelView districtWheel;
    private ProvinceBean selectedProvince;
    private CityBean selectedCity;
    private DistrictBean selectedDistrict;
    private RegionCallback callback;

    private List<ProvinceBean> provinces;
    /**
     * Codes are decimal strings; they are parsed with Integer.valueOf and compared with the beans'
     * int codes, so text that is not a number throws NumberFormatException.
     */
    String provinceCode, cityCode, districtCode;

    public interface RegionCallback {
        void onRegionSelected(ProvinceBean province, CityBean city, DistrictBean district);
    }

    public RegionDialog(Context context, String provinceCode, String cityCode, String DistrictCode, RegionDialog.RegionCallback callback, List<ProvinceBean> provinces) {
        // Nothing here touches the views; the stored values are read only when onCreate runs
        // setupWheels.
        super(context, R.style.dialog_style);
        this.callback = callback;
        this.provinces = provinces;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = DistrictCode;
    }

    private void setupWheels() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());

        int provinceIndex = 0;
        int cityIndex = 0;
        int districtIndex = 0;
        // Preselect the given codes; fall back to the first entries if any of them is not found
        if (!TextUtils.isEmpty(provinceCode) && !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(districtCode)) {
            // A linear scan where the first match wins; for example, provinceCode "2" with
            // province codes [1, 2, 3] selects index 1.
            for (int i = 0; i < provinces.size(); i++) {
                ProvinceBean province = provinces.get(i);
                if (province.getCode() == Integer.valueOf(provinceCode).intValue()) {
                    selectedProvince = province;
                    provinceIndex = i;
                    break;
                }
            }
            if (selectedProvince != null) {
                // Cities are searched only inside the matched province, so a city code that
                // belongs to another province finds nothing and leads to the fallback below.
                for (int i = 0; i < selectedProvince.getCities().size(); i++) {
                    CityBean city = (CityBean) selectedProvince.getCities().get(i);
                    if (city.getCode() == Integer.valueOf(cityCode).intValue()) {
                        selectedCity = city;
                        cityIndex = i;
                        break;
                    }
                }
            }
            if (selectedCity != null) {
                for (int i = 0; i < selectedCity.getDistricts().size(); i++) {
                    DistrictBean district = (DistrictBean) selectedCity.getDistricts().get(i);
                    if (district.getCode() == Integer.valueOf(districtCode).intValue()) {
                        selectedDistrict = district;
                        districtIndex = i;
                        break;
                    }
                }
            }
            // All three levels must match. A partial match replaces all three selections with the
            // first province, its first city and that city's first district.
            if (selectedProvince == null || selectedCity == null || selectedDistrict == null) {
                selectedProvince = provinces.get(0);
                selectedCity = (CityBean) selectedProvince.getCities().get(0);
                selectedDistrict = (DistrictBean) selectedCity.getDistricts().get(0);
            }
        } else {
            selectedProvince = provinces.get(0);
            selectedCity = (CityBean) selectedProvince.getCities().get(0);
            selectedDistrict = (DistrictBean) selectedCity.getDistricts().get(0);
        }
        // Each wheel's adapter is built from the selected parent, so the city and district wheels
        // show the lists of the chosen province and city.
        RegionAdapter provinceAdapter = new RegionAdapter(getContext(), provinces);
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCurrentItem(provinceIndex);
        RegionAdapter cityAdapter = new RegionAdapter(getContext(), selectedProvince.getCities());
        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCurrentItem(cityIndex);
        RegionAdapter districtAdapter = new RegionAdapter(getContext(), selectedCity.getDistricts());
        districtWheel.setViewAdapter(districtAdapter);
        districtWheel.setCurrentItem(districtIndex);

        // All three wheels report to onChanged, which tells them apart by comparing object
        // identity with the bound fields.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);

    }

    /**
     * For example, moving the province wheel to item 2 fills the city wheel with that province's
     * cities at item 0. onCityChanged then fills the district wheel with that city's districts at
     * item 0.
     */
    private void onProvinceChanged() {
        int id = provinceWheel.getCurrentItem();
        selectedProvince = provinces.get(id);


        RegionAdapter adapter = new RegionAdapter(getContext(), selectedProvince.getCities());
        cityWheel.setViewAdapter(adapter);
        cityWheel.setCurrentItem(0);

        onCityChanged();
    }

    private void onCityChanged() {
        int id = cityWheel.getCurrentItem();
        // The city is read through the wheel's current adapter, whose items are the list that
        // setupWheels or onProvinceChanged took from selectedProvince.
        RegionAdapter adapter = (RegionAdapter) cityWheel.getViewAdapter();
        selectedCity = (CityBean) adapter.getItems().get(id);

        RegionAdapter districtAdapter = new RegionAdapter(getContext(), selectedCity.getDistricts());
        districtWheel.setViewAdapter(districtAdapter);
        districtWheel.setCurrentItem(0);

        // The district wheel is reset to item 0, and the selected district is set to match it; an
        // empty district list throws here.
        selectedDistrict = (DistrictBean) selectedCity.getDistricts().get(0);
    }

    @OnClick
    public void onButtonClick(View v) {
        // Cancel closes the dialog without calling back. Sure closes it and then reports the three
        // current selections, if a callback was given.
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                dismiss();
                if (callback != null) {
                    callback.onRegionSelected(selectedProvince, selectedCity, selectedDistrict);
                }
                break;
        }

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // oldValue and newValue are not used; each branch reads the wheel's current item again.
        if (wheel == provinceWheel) {
            onProvinceChanged();
        } else if (wheel == cityWheel) {
            onCityChanged();
        } else if (wheel == districtWheel) {
            RegionAdapter adapter = (RegionAdapter) districtWheel.getViewAdapter();
            selectedDistrict = (DistrictBean) adapter.getItems().get(districtWheel.getCurrentItem());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_region);
        ButterKnife.bind(this);
        setupWheels();
    }


}
