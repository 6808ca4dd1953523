/*
 * Connects the EnrollStudentDetailsActivity layout to that activity's @BindView fields and
 * @OnClick handlers. The constructor finds each view by ID and casts it into the target field. It
 * hooks tv_phone and image_call to onclickCall and ll_take_picture to onclickTakePicture through
 * debouncing listeners, keeping those three views so they can be cleared later. unbind() may run
 * once; it nulls the target's view fields and detaches the three listeners.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class EnrollStudentDetailsActivity_ViewBinding implements Unbinder {
  private EnrollStudentDetailsActivity target;

  /**
   * Only views that got click listeners are kept here; phoneView is both a target field view and a
   * click target.
   */
  private View phoneView;

  private View callImageView;

  private View takePictureView;

  @UiThread
  public EnrollStudentDetailsActivity_ViewBinding(EnrollStudentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOtherPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_phone_info, "field 'mTvOtherPhoneInfo'", TextView.class);
    target.mTvRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_remark_info, "field 'mTvRemarkInfo'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGuWen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'mTvGuWen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onclickCall'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // A click arriving before the previous debounced click's reset has run is ignored, so tapping
    // tv_phone and image_call in quick succession calls onclickCall only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCall();
      }
    });
    target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createDate, "field 'mTvCreateDate'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthDay, "field 'tvBirthDay'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_call, "method 'onclickCall'");
    callImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_picture, "method 'onclickTakePicture'");
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTakePicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling this.target first makes a second unbind() throw rather than repeat
    // the clearing.
    EnrollStudentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOtherPhoneInfo = null;
    target.mTvRemarkInfo = null;
    target.mTvSource = null;
    target.mTvName = null;
    target.mTvGuWen = null;
    target.tvPhone = null;
    target.mTvCreateDate = null;
    target.ivFace = null;
    target.tvFace = null;
    target.mRecyclerView = null;
    target.tvBirthDay = null;
    target.tvSex = null;

    // The listeners capture target, so clearing them stops these views from holding the activity
    // after unbind().
    phoneView.setOnClickListener(null);
    phoneView = null;
    callImageView.setOnClickListener(null);
    callImageView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
  }
}
