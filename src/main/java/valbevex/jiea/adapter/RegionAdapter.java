/*
 * Supplies labels for a wheel picker from a list that may mix province, city and district beans.
 * Each bean shows its name, any other object falls back to toString, and a null list reports zero
 * items.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.model.CityBean;
import valbevex.jiea.model.DistrictBean;
import valbevex.jiea.model.ProvinceBean;
import valbevex.jiea.view.wheel.adapters.AbstractWheelTextAdapter;

import android.content.Context;

import java.util.List;

public class RegionAdapter extends AbstractWheelTextAdapter {
	List items;
	public RegionAdapter(Context context,List items) {
		super(context);
		this.items = items;
	}
	/**
	 * Returns the same list given to the constructor, letting callers map a selected wheel index
	 * back to its bean.
	 */
	public List getItems(){
        return items;
    }
	@Override
	protected CharSequence getItemText(int index) {
		Object object = items.get(index);
		if (object instanceof ProvinceBean) {
			ProvinceBean provinceBean = (ProvinceBean ) object;
			return provinceBean.getName();
		}
		if (object instanceof CityBean) {
			CityBean provinceBean = (CityBean ) object;
			return provinceBean.getName();
		}
		if (object instanceof DistrictBean) {
			DistrictBean provinceBean = (DistrictBean ) object;
			return provinceBean.getName();
		}
		return (CharSequence) object.toString();
	}

	@Override
	public int getItemsCount() {
		return items==null?0:items.size();
	}
}
