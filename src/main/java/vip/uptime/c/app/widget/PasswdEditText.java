/*
 * Password field with an eye icon as its right compound drawable. Lifting a finger on the icon
 * flips the isOpen flag, swaps the icon, and switches the input type between visible and hidden
 * password text. The cursor is then moved to the end of the text.
 */
package vip.uptime.c.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import vip.uptime.c.app.R;

public class PasswdEditText extends AppCompatEditText {

    private Drawable mDrawableRight;

    /**
     * Starts false, so the field begins hidden with the invisible icon.
     */
    private boolean isOpen = false;

    public PasswdEditText(Context context) {
        this(context, null);
    }


    public PasswdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    //初始化
    private void init() {
        //获取右边的图片
        mDrawableRight = getCompoundDrawables()[2];
        // A right drawable set in XML is kept until the first toggle replaces it.
        if (mDrawableRight == null) {
            setmDrawableRight(isOpen);
        }

    }


    /**
     * Only swaps the icon and leaves the left, top and bottom drawables in place. It changes
     * neither the isOpen field nor the input type.
     */
    public void setmDrawableRight(boolean isOpen) {
        int id;
        if (!isOpen) {
            id = R.drawable.login_icon_invisible;
        } else {
            id = R.drawable.login_icon_visible;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDrawableRight = getResources().getDrawable(id, null);
        } else {
            mDrawableRight = getResources().getDrawable(id);
        }
        // setCompoundDrawables uses each drawable's own bounds, so without this the icon would
        // have empty bounds.
        mDrawableRight.setBounds(0, 0, mDrawableRight.getIntrinsicWidth(), mDrawableRight.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                mDrawableRight,
                getCompoundDrawables()[3]);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            Drawable drawable = getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null)
                return super.onTouchEvent(event);
            //如果不是按在图标范围内，不做任何反应
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                    (event.getX() < ((getWidth() - getPaddingRight())));
            // The hit band spans the drawable and its padding horizontally. Example: width 600,
            // padding 20, total padding 80 accepts 520 < x < 580, at any height.
            if (drawable != null && touchable) {

                isOpen = !isOpen;
                setmDrawableRight(isOpen);

                    /*设置输入密码是否显示,光标定位到末尾*/
                if (isOpen) {
                    // The variation flag is combined with TYPE_CLASS_TEXT, as in the
                    // hidden case.
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // Puts the cursor after the last character once the input type has changed.
                setSelection(getText().length());
            }
        }
        // The event always continues to the parent class, so focus and cursor handling still
        // happen after a toggle.
        return super.onTouchEvent(event);
    }
}
