/*
 * Lets the user pick a day on three cyclic wheels for year, month and day, shown full-width at the
 * bottom of the screen, and reports the choice as milliseconds. The constructor sets the starting
 * time, the callback and the year range. onCreate binds the views and then runs initWheels, which
 * splits the starting time into selectedYear, selectedMonth and selectedDay and positions the
 * wheels. The wheel listeners keep those three fields current and rebuild the day wheel whenever
 * year or month changes. onClick turns the fields back into a timestamp when sure is tapped.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.view.wheel.OnWheelChangedListener;
import valbevex.jiea.view.wheel.WheelView;
import valbevex.jiea.view.wheel.adapters.NumericWheelAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateDialog extends Dialog {
    @Bind(R.id.cancel_tv)
    TextView cancelTv;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    @Bind(R.id.year_wheel)
    WheelView yearWheel;
    @Bind(R.id.month_wheel)
    WheelView monthWheel;
    @Bind(R.id.day_wheel)
    WheelView dayWheel;
    /**
     * Starting time in milliseconds; after the constructor stores it, only initWheels reads it.
     */
    private long selectedTime;
    private DateCallback callback;
    private int minYear;
    private int maxYear;
    /**
     * Month numbers as 1-based strings: long months have 31 days and short months 30. A month in
     * neither list is February.
     */
    private List<String> longMonths;
    private List<String> shortMonths;
    /**
     * selectedMonth and selectedDay are 1-based while wheel positions are 0-based. The month and
     * day listeners add 1 to the position, and setCurrentItem is given the value minus 1.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private void initWheels() {
        String[] longMonthArray = {"1", "3", "5", "7", "8", "10", "12"};
        longMonths = Arrays.asList(longMonthArray);
        String[] shortMonthArray = {"4", "6", "9", "11"};
        shortMonths = Arrays.asList(shortMonthArray);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //去掉window的黑色背景
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);


        // The same calendar is reused for the starting time, so from here on its month field holds
        // selectedMonth minus 1.
        calendar.setTime(new Date(selectedTime));
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DATE);

        yearWheel.setViewAdapter(new NumericWheelAdapter(getContext(), minYear, maxYear));
        yearWheel.setCyclic(true);
        yearWheel.addChangingListener(yearChangeListener);
        // The year wheel position is the offset from minYear: a starting year of 1990 gives
        // position 40.
        yearWheel.setCurrentItem(selectedYear - minYear);

        monthWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 12));
        monthWheel.addChangingListener(monthChangeListener);
        monthWheel.setCyclic(true);
        monthWheel.setCurrentItem(selectedMonth - 1);

        dayWheel.setCyclic(true);
        // Day count by month: 31 for long months and 30 for short ones. February gets 29 in a leap
        // year (divisible by 4 but not by 100, or divisible by 400) and otherwise 28, so 2000
        // gives 29 and 1900 gives 28.
        if (longMonths.contains(String.valueOf(calendar.get(Calendar.MONTH) + 1))) {
            dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 31));
        } else if (shortMonths.contains(String.valueOf(selectedMonth))) {
            dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 30));
        } else {
            if (((selectedYear % 4 == 0) && selectedYear % 100 != 0) || (selectedYear % 400 == 0)) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 29));
            } else
                dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 28));
        }
        // Set after the adapter so the position refers to the day list that matches the starting
        // month.
        dayWheel.setCurrentItem(selectedDay - 1);
        dayWheel.addChangingListener(dayChangeListener);
    }

    OnWheelChangedListener yearChangeListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The year only affects February, so in any other month the rebuilt day wheel has the
            // same length as before.
            selectedYear = newValue + minYear;
            if (longMonths.contains(String.valueOf(selectedMonth))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 31));
            } else if (shortMonths.contains(String.valueOf(selectedMonth))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 30));
            } else {
                if (((selectedYear % 4 == 0) && selectedYear % 100 != 0) || (selectedYear % 400 == 0)) {
                    dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 29));
                } else
                    dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 28));
            }
            // The day position, capped at the month's length, is applied to the rebuilt adapter.
            selectedDay = Math.min(selectedDay, dayWheel.getViewAdapter().getItemsCount());
            dayWheel.setCurrentItem(selectedDay - 1);
        }
    };

    OnWheelChangedListener monthChangeListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            selectedMonth = newValue + 1;
            if (longMonths.contains(String.valueOf(selectedMonth))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 31));
            } else if (shortMonths.contains(String.valueOf(selectedMonth))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 30));
            } else {
                if (((selectedYear % 4 == 0) && selectedYear % 100 != 0) || (selectedYear % 400 == 0)) {
                    dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 29));
                } else
                    dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, 28));
            }
            // Capping keeps the day valid for the new month. Day 31 moved to February of a
            // non-leap year becomes 28, and it stays 28 after moving on to March.
            selectedDay = Math.min(selectedDay, dayWheel.getViewAdapter().getItemsCount());
            dayWheel.setCurrentItem(selectedDay - 1);
        }
    };

    OnWheelChangedListener dayChangeListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            selectedDay = newValue + 1;
        }
    };

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // The dialog closes before the callback runs; cancel closes it without calling
                // back.
                dismiss();
                if (callback != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Only year, month and day are set, so the hour, minute and second of the
                    // reported time are those of the moment of the tap. The month goes back to
                    // Calendar's 0-based form.
                    calendar.set(selectedYear, selectedMonth - 1, selectedDay);
                    callback.onDateSelected(calendar.getTimeInMillis());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date);
        ButterKnife.bind(this);
        initWheels();
    }

    /**
     * Opens on selectedTime; the years offered run from 1950 to this year.
     */
    public DateDialog(Context context, long selectedTime, DateCallback callback) {
        super(context, R.style.dialog_style);
        this.selectedTime = selectedTime;
        this.callback = callback;
        minYear = 1950;
        // maxYear is the current year at construction, so the year wheel offers maxYear minus 1949
        // years.
        maxYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Receives the chosen day as milliseconds since the epoch, built in the default time zone.
     */
    public interface DateCallback {
        void onDateSelected(long selectedTime);
    }
}
