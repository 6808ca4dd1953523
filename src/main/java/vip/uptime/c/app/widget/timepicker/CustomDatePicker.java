/*
 * Parses the start and end strings into five int fields (year, month 1-12, day, hour, minute) and
 * builds a dialog with a cancel, title and confirm header above five wheels. show clamps the
 * requested time into the range and starts a cascade of refresh methods, each rebuilding one
 * wheel's values from the fields picked on the wheels before it. A wheel's selection listener
 * stores its value in selected and reruns the cascade below that wheel. The selected array is the
 * state shared by wheels, cascade and the confirm button, which formats it.
 */
package vip.uptime.c.app.widget.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.wheelview.WheelView;

/**
 * Bottom sheet that picks a date, and optionally a time, between a start and an end given as
 * yyyy-MM-dd HH:mm. Each wheel offers only the values that stay inside that range for the values
 * picked on the wheels before it. Confirming hands the pick to the handler as yyyy-MM-dd HH:mm, or
 * as yyyy-MM-dd when the time is hidden.
 */
public class CustomDatePicker {

    /**
     * Pattern for the constructor strings and for show's argument; minutes are the finest unit, so
     * seconds never enter the range.
     */
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * 定义结果回调接口
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private ResultHandler handler;
    private Dialog dialog;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    /**
     * Each list holds the numbers behind its wheel's labels in the same order, so a listener's
     * selectedIndex maps back to a value; fill rebuilds them in place.
     */
    private List<Integer> years = new ArrayList<>();
    private List<Integer> months = new ArrayList<>();
    private List<Integer> days = new ArrayList<>();
    private List<Integer> hours = new ArrayList<>();
    private List<Integer> minutes = new ArrayList<>();

    /**
     * 起止时间与当前选中时间，依次为年、月(1-12)、日、时、分
     */
    private int[] start;
    private int[] end;
    /**
     * Same field order as start; fill keeps each entry inside its wheel's current range.
     */
    private int[] selected = new int[5];

    /**
     * When false, confirm drops hour and minute, and refreshHours and refreshMinutes stop limiting
     * them by the range.
     */
    private boolean showTime = true;

    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        // An unparsable start or end becomes the current time, through parse.
        this.start = toFields(parse(startDate));
        this.end = toFields(parse(endDate));
        // initDialog creates the wheels that initWheels then wires, so this order is needed.
        initDialog(context, title);
        initWheels();
    }

    private void initDialog(Context context, String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText(context, "取消", 0xFF999999);
        TextView titleView = headerText(context, title, 0xFF333333);
        TextView confirm = headerText(context, "确定", 0xFF579FFB);
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        header.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        hourWheel = new WheelView(context);
        minuteWheel = new WheelView(context);
        // The year column is wider because its labels have four digits.
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.4f));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(hourWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(minuteWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is zero padded to a fixed width, so month 3 and minute 7 appear as 03
                // and 07.
                String time = showTime
                        ? String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", selected[0], selected[1], selected[2], selected[3], selected[4])
                        : String.format(Locale.CHINA, "%04d-%02d-%02d", selected[0], selected[1], selected[2]);
                // The handler runs before dismiss, while the dialog is still on screen.
                handler.handle(time);
                dialog.dismiss();
            }
        });
    }

    private void initWheels() {
        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // refreshMonths runs the chain down to minutes, so a change on any wheel re-limits
                // every wheel after it.
                selected[0] = years.get(selectedIndex);
                refreshMonths();
            }
        });
        monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                selected[1] = months.get(selectedIndex);
                refreshDays();
            }
        });
        dayWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                selected[2] = days.get(selectedIndex);
                refreshHours();
            }
        });
        hourWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                selected[3] = hours.get(selectedIndex);
                refreshMinutes();
            }
        });
        minuteWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // Minute is the last wheel, so nothing further is refreshed.
                selected[4] = minutes.get(selectedIndex);
            }
        });
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        this.showTime = show;
        // GONE removes both columns so the remaining wheels share the width; the ranges follow the
        // new setting on the next refresh.
        hourWheel.setVisibility(show ? View.VISIBLE : View.GONE);
        minuteWheel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        yearWheel.setLoop(isLoop);
        monthWheel.setLoop(isLoop);
        dayWheel.setLoop(isLoop);
        hourWheel.setLoop(isLoop);
        minuteWheel.setLoop(isLoop);
    }

    /**
     * 弹出选择框，选中传入的时间（yyyy-MM-dd HH:mm），超出起止范围时选中最近的一端
     */
    public void show(String time) {
        // Unparsable input becomes the current time before clamping.
        int[] fields = toFields(parse(time));
        // compare orders field arrays from year down, so clamping lands on the exact start or end
        // minute; clone keeps later writes to selected from changing start or end.
        if (compare(fields, start) < 0) {
            fields = start.clone();
        } else if (compare(fields, end) > 0) {
            fields = end.clone();
        }
        // The cascade below then trims each field into its wheel's range.
        selected = fields;
        refreshYears();
        dialog.show();
    }

    // Each refresh rebuilds one wheel for the values picked before it, keeps the current value
    // when it is still allowed (otherwise the nearest allowed one) and moves on to the next wheel.

    private void refreshYears() {
        // Years always span the whole range; only later wheels narrow.
        fill(yearWheel, years, start[0], end[0], 0, "年");
        refreshMonths();
    }

    private void refreshMonths() {
        // Months narrow only in the start or end year: with a start month of 10, the start year
        // offers 10 to 12.
        int min = selected[0] == start[0] ? start[1] : 1;
        int max = selected[0] == end[0] ? end[1] : 12;
        fill(monthWheel, months, min, max, 1, "月");
        refreshDays();
    }

    private void refreshDays() {
        // Cleared, then set to the first of the picked month (Calendar months are zero based,
        // hence the minus one), so getActualMaximum gives that month's length, e.g. 29 for
        // February in a leap year.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selected[0], selected[1] - 1, 1);
        // Days narrow only when both year and month equal the start or the end; each deeper wheel
        // extends this match by one field.
        boolean atStart = selected[0] == start[0] && selected[1] == start[1];
        boolean atEnd = selected[0] == end[0] && selected[1] == end[1];
        int min = atStart ? start[2] : 1;
        int max = atEnd ? end[2] : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(dayWheel, days, min, max, 2, "日");
        refreshHours();
    }

    private void refreshHours() {
        boolean atStart = selected[0] == start[0] && selected[1] == start[1] && selected[2] == start[2];
        boolean atEnd = selected[0] == end[0] && selected[1] == end[1] && selected[2] == end[2];
        // Without the time wheels the hour and minute are not limited by the range.
        int min = showTime && atStart ? start[3] : 0;
        int max = showTime && atEnd ? end[3] : 23;
        fill(hourWheel, hours, min, max, 3, "时");
        refreshMinutes();
    }

    private void refreshMinutes() {
        // Example: a start of 9:30 on the start day gives minutes 30 to 59 for hour 9 and 0 to 59
        // for hour 10.
        boolean atStart = selected[0] == start[0] && selected[1] == start[1] && selected[2] == start[2] && selected[3] == start[3];
        boolean atEnd = selected[0] == end[0] && selected[1] == end[1] && selected[2] == end[2] && selected[3] == end[3];
        int min = showTime && atStart ? start[4] : 0;
        int max = showTime && atEnd ? end[4] : 59;
        fill(minuteWheel, minutes, min, max, 4, "分");
    }

    /**
     * 用 min~max 填充某一列，并把该列选中值限制在范围内
     */
    private void fill(WheelView wheel, List<Integer> values, int min, int max, int field, String unit) {
        // Cleared in place so the listeners' lookups always see the current values.
        values.clear();
        List<String> labels = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
            // Years are labelled without padding, other fields with two digits, so 5 becomes 05
            // followed by the unit.
            labels.add(field == 0 ? i + unit : String.format(Locale.CHINA, "%02d%s", i, unit));
        }
        // Example: day 31 moved into a 30-day month becomes 30; month 2 in a start year that
        // begins at month 10 becomes 10.
        selected[field] = Math.max(min, Math.min(selected[field], max));
        // The second argument is the clamped value's offset from min, which is its index in
        // labels: day 15 with min 10 gives 5.
        wheel.setItems(labels, selected[field] - min);
    }

    private static Date parse(String time) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over into the
            // next unit instead of failing.
            return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            // A time not in yyyy-MM-dd HH:mm form is taken as now.
            e.printStackTrace();
            return new Date();
        }
    }

    private static int[] toFields(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero based, so one is added to match the 1-12 months used by the
        // wheels.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    private static int compare(int[] a, int[] b) {
        // The first differing field decides, so any later year wins whatever its month; both
        // arrays hold the same five fields.
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static TextView headerText(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        tv.setPadding(padding, 0, padding, 0);
        return tv;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
