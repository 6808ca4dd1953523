/*
 * Shows a fixed-length numeric code as a row of boxes with one transparent EditText stacked on top
 * of them in the FrameLayout. Each text change runs showCode, which rewrites every box's digit and
 * border. It then tells the listener: onSucess once the length reaches CODE_LENGTH, onInput for
 * any shorter text. cleanPhoneCode resets through the same watcher, and showSoftInput and
 * hideSoftInput open and close the keyboard for the hidden field.
 */
package vip.uptime.c.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification code input: one box per digit, fed by a hidden edit text laid over the boxes.
 * When every box is filled the whole code is handed to the listener.
 */
public class PhoneCode extends FrameLayout {

    /**
     * 验证码位数，与短信验证码的位数一致
     */
    private static final int CODE_LENGTH = 4;

    private static final int BOX_COLOR = 0xFFDDDDDD;
    private static final int BOX_FOCUS_COLOR = 0xFF333333;

    /**
     * Index i holds the box for digit i; initView fills all CODE_LENGTH slots before showCode
     * first reads them.
     */
    private TextView[] mCodeViews = new TextView[CODE_LENGTH];
    private EditText mEditText;

    /**
     * May stay null; the boxes are still redrawn on each change, and only the callback is skipped.
     */
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors delegate here, so the boxes and edit text are
        // built exactly once whichever constructor is used.
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        int boxSize = dp(44);
        int boxGap = dp(10);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            // The gap goes only between boxes, so the row is 4 × 44 + 3 × 10 = 206 dp wide.
            if (i > 0) {
                lp.leftMargin = boxGap;
            }
            boxes.addView(tv, lp);
            mCodeViews[i] = tv;
        }
        // The boxes are added before the edit text, so the edit text is drawn above them and
        // receives the taps.
        addView(boxes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The edit text covers the boxes so a tap anywhere on them focuses it; its own text,
        // cursor and background are hidden and only the boxes show the digits.
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // No text longer than CODE_LENGTH reaches the watcher, so the exact-length check below is
        // the "complete" test.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setBackground(null);
        // Turning off long click stops a long press from opening the text-selection menu over the
        // hidden field.
        mEditText.setLongClickable(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are updated before the listener runs, so the callback already sees the
                // new digits on screen.
                showCode(s.toString());
                if (onInputListener == null) {
                    return;
                }
                // A fourth digit gives onSucess; deleting one from a full code drops to 3 and
                // gives onInput.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onSucess(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
        // Draws the empty state at start: all boxes blank, with box 0 highlighted.
        showCode("");
    }

    /**
     * 把输入的数字逐位显示到格子里，下一个待输入的格子高亮
     */
    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // For "12", boxes 0 and 1 show 1 and 2, and boxes 2 and 3 are blank.
            mCodeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setCornerRadius(dp(4));
            // The highlight goes to box min(length, 3): length 0 highlights box 0, length 2 box 2,
            // and a full code keeps box 3 highlighted.
            box.setStroke(dp(1), i == Math.min(code.length(), CODE_LENGTH - 1) ? BOX_FOCUS_COLOR : BOX_COLOR);
            mCodeViews[i].setBackground(box);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * 清空已输入的验证码
     */
    public void cleanPhoneCode() {
        // The watcher runs on this change too, so the boxes reset and a set listener gets onInput.
        mEditText.setText("");
    }

    /**
     * 显示软键盘，输入框获得焦点
     */
    public void showSoftInput() {
        // Focus comes first so that the keyboard opened next types into the hidden edit text.
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token belongs to the edit text, so this closes the keyboard only while
            // the view is attached to a window.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private int dp(int value) {
        // The cast truncates, so a fractional pixel size is rounded down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnInputListener {
        /**
         * 输入完成
         */
        void onSucess(String code);

        /**
         * 输入未完成（输入或删除了一位）
         */
        void onInput();
    }
}
