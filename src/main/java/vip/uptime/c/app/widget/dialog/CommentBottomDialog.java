/*
 * Provides a bottom-aligned, full-width comment input dialog that brings up the soft keyboard and
 * focuses its EditText. A text watcher swaps the icon submit button for the text submit button
 * once any text is typed. Both buttons lead to subComent. That method trims the input, rejects
 * blank input when isNull is true, and otherwise hands the trimmed text to the
 * BottonDialogListener and dismisses. Without a listener, submitting does nothing, not even
 * dismiss, so callers must call setClickListener before showing.
 */
package vip.uptime.c.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.utils.AppUtils;

/**
 * 底部评论输入弹框
 */
public class CommentBottomDialog extends Dialog {

    private final Context mContext;
    private EditText etComment;
    /**
     * Receives the trimmed comment; if null, submit clicks are ignored.
     */
    private BottonDialogListener mListener;
    // 是否校验输入为空，默认校验
    private boolean isNull = true;
    private ImageView subComment;
    private TextView tvSubComment;

    /**
     * 初始化一个默认不允许提交空内容的dialog
     *
     * @param context
     */
    public CommentBottomDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        mContext = context;
        initView();
    }

    /**
     * @param context 上下文
     * @param isNull  是否校验输入为空
     */
    public CommentBottomDialog(Context context, boolean isNull) {
        super(context, R.style.BottomAnimDialogStyle);
        mContext = context;
        this.isNull = isNull;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_comment_bottom, null);


        Window dialogWindow = getWindow();

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Removing decor padding lets the content reach the screen edges together with the
            // MATCH_PARENT width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }

        etComment = (EditText) view.findViewById(R.id.et_comment);
        subComment = (ImageView) view.findViewById(R.id.sub_comment);
        tvSubComment = (TextView) view.findViewById(R.id.tv_sub_comment);
        subComment.setOnClickListener(new clickListener());
        tvSubComment.setOnClickListener(new clickListener());

        this.setContentView(view);

        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        // Focus is requested up front so the keyboard mode set below has a target when the dialog
        // shows.
        etComment.requestFocus();

        //这里设置底部弹框出来时的输入法
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Untrimmed length: spaces alone already show the text button, though subComent
                // may still reject them.
                if (s.length() > 0) {
                    subComment.setVisibility(View.GONE);
                    tvSubComment.setVisibility(View.VISIBLE);
                } else {
                    tvSubComment.setVisibility(View.GONE);
                    subComment.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void cleanTextValue() {
        // Clearing also fires afterTextChanged with length 0, which brings the icon button back.
        this.etComment.setText("");
    }

    public void setText(String content) {
        this.etComment.setText(content);
        // Moves the cursor to the end; for "abc" the selection is placed at 3.
        this.etComment.setSelection(etComment.getText().length());
    }

    public void setTextHint(String hint) {
        this.etComment.setHint(hint);
    }

    /**
     * One instance is created per button; both ids route to the same submit path.
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sub_comment:
                case R.id.tv_sub_comment:
                    subComent();
                    break;
            }
        }
    }

    private void subComent() {
        // Example: "  hi  " is sent as "hi", while "   " produces the prompt when isNull is true
        // and is sent as an empty string when it is false.
        if (isNull && TextUtils.isEmpty(etComment.getText().toString().trim())) {
            AppUtils.makeText(mContext, "请输入评论内容");
        } else {
            if (mListener != null) {
                mListener.onSubmitListener(etComment.getText().toString().trim());
                // Dismissal happens only after a listener received the text.
                dismiss();
            }
        }
    }

    public interface BottonDialogListener {
        void onSubmitListener(String result);
    }

    public void setClickListener(BottonDialogListener listener) {
        mListener = listener;
    }
}
