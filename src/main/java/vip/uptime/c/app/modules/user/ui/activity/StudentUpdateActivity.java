/*
 * Edits the stored user's name, sex, birthday and avatar. initData fills the form from the
 * "KEY_USER_BEAN" device data. initView builds the birthday picker and the sex dialog, whose
 * callbacks write straight into tvBirthday and tvSex. Picking a photo through PictureSelector
 * records a compressed avatarPath. On save with a path, the image is uploaded on an IO thread and
 * its remote file name is added to the UpdateUserQo before the presenter call. Without a path, the
 * presenter is called directly.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.c.app.R;
import vip.uptime.app.image.ImageOptions;
import vip.uptime.app.event.UserUpdatedEvent;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract;
import vip.uptime.app.modules.user.di.StudentUpdateComponentImpl;
import vip.uptime.c.app.modules.user.di.StudentUpdateModule;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.UpdateUserQo;
import vip.uptime.app.modules.user.presenter.StudentUpdatePresenter;
import vip.uptime.c.app.widget.dialog.SelectSexDialog;
import vip.uptime.c.app.widget.timepicker.CustomDatePicker;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DateUtils;

/**
 * <br>更新徒弟
 */

public class StudentUpdateActivity
    extends BaseToolbarActivity<StudentUpdatePresenter>
    implements UpdateUserContract.UpdateUserView {

  @BindView(R.id.personal_avatar)
  RoundedImageView personalAvatar;
  @BindView(R.id.edit_user_name)
  EditText editUserName;

  private CustomDatePicker birthdayPicker;
  private SelectSexDialog sexDialog;
  private String currentTime;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.tv_birthday)
  TextView tvBirthday;
  @BindView(R.id.tv_user_title)
  TextView tvUserTitle;

  // 存放已选中的图片数据集合
  private List<LocalMedia> selectedMedia = new ArrayList<>();
  /**
   * Null until a photo is picked; whether it is set decides if onClickSave uploads before
   * updating.
   */
  private String avatarPath = null;
  /**
   * Held so onDestroy can cancel an upload still in progress.
   */
  private Disposable uploadDisposable;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    StudentUpdateComponentImpl
        .builder()
        .appComponent(appComponent)
        .studentUpdateModule(new StudentUpdateModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_student_update;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(getActivity(), "KEY_USER_BEAN");
    // With no stored user, the avatar and fields keep their layout defaults.
    if (userEntity == null) {
      return;
    }
    Glide.with(getActivity())
        .load(userEntity.getUserAvatar())
        .apply(ImageOptions.avatarOptions)
        .into(personalAvatar);
    editUserName.setText(userEntity.getName());
    tvSex.setText(userEntity.getSex());
    tvBirthday.setText(userEntity.getBirthday());
  }

  @Override
  public void initView() {
    // Upper bound of the birthday picker, so dates after now cannot be picked; the lower bound is
    // 1940-01-01 01:01.
    currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    birthdayPicker = new CustomDatePicker(this, "请选择时间", new CustomDatePicker.ResultHandler() {
      @Override
      public void handle(String time) { // 回调接口，获得选中的时间
        tvBirthday.setText(time);
      }
    }, "1940-01-01 01:01", currentTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
    birthdayPicker.showSpecificTime(false); // 不显示时和分
    birthdayPicker.setIsLoop(true); // 允许循环滚动


    sexDialog = new SelectSexDialog(this);
    sexDialog.setOnDialogOnConfirmListener(new SelectSexDialog.DialogOnConfirmListener() {
      @Override
      public void onConfirm(String sex) {
        tvSex.setText(sex);

      }
    });
    tvUserTitle.setText("姓名");
  }

  /**
   * Two views open the same sex dialog.
   */
  @OnClick({2131296735, 2131297318})
  void onClickSex() {
    sexDialog.show();
  }

  /**
   * The picker needs the full yyyy-MM-dd HH:mm form. A stored "1990-05-20" becomes "1990-05-20
   * 01:01", and an empty label starts at "2000-01-01 01:01".
   */
  @OnClick({2131296715, 2131297191})
  void onClickBirthday() {
    String time = tvBirthday.getText().toString();
    if (TextUtils.isEmpty(time)) {
      time = "2000-01-01 01:01";
    } else {
      time += " 01:01";
    }
    // 日期格式为yyyy-MM-dd
    birthdayPicker.show(time);
  }

  /**
   * Opens a single-image gallery with circular crop and compression. Request code 188 is what
   * onActivityResult checks to pick up the result.
   */
  @OnClick(R.id.personal_avatar)
  void personalAvatar() {
    // 进入相册
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        .selectionMode(1)// 单选
        .isZoomAnim(true)// 图片列表点击 缩放效果
        .circleDimmedLayer(true)// 是否圆形裁剪
        .showCropFrame(false)// 是否显示裁剪矩形边框 圆头裁剪模式下 是否显示裁剪框
        .showCropGrid(false)// 是否显示裁剪矩形网格 圆头裁剪模式下 是否显示裁剪网格
        .enableCrop(true)// 是否裁剪
        .compress(true)// 是否压缩
        .synOrAsy(true)//同步true或异步false 压缩
        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .cropCompressQuality(90)// 裁剪压缩质量
        .minimumCompressSize(100)// 小于100kb的图片不压缩
        .forResult(188);//结果回调onActivityResult code
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves avatarPath and the shown avatar unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 188:
          // 图片选择结果回调
          selectedMedia = PictureSelector.obtainMultipleResult(data);
          // 例如 LocalMedia 里面返回三种path
          // 1.media.getPath(); 为原图path
          // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
          // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
          // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
          for (LocalMedia media : selectedMedia) {
            // Takes the compressed path because cropping happens before compression; with several
            // results, the last one's path would win.
            avatarPath = media.getCompressPath();
          }

          Glide.with(this)
              .load(avatarPath)
              .into(personalAvatar);

          break;
        default:
          break;
      }
    }
  }

  /**
   * Posts UserUpdatedEvent on EventBus, then closes the screen.
   */
  @Override
  public void onUserUpdated() {
    showMessage("修改成功");
    EventBus.getDefault().post(new UserUpdatedEvent());
    finish();
  }

  @Override
  public void showLoading() {
    startProgressDialog();
  }

  @Override
  public void stopLoading() {
    stopProgressDialog();
  }

  @Override
  public void showMessage(String message) {
    AppUtils.makeText(getActivity(), message);
  }

  @OnClick(R.id.tv_save)
  void onClickSave() {
    String userName = editUserName.getText().toString();
    if (TextUtils.isEmpty(userName)) {
      showMessage("请输入姓名");
      return;
    }
    String birthday = tvBirthday.getText().toString();

    UpdateUserQo updateUserQo = new UpdateUserQo();
    updateUserQo.setSex(tvSex.getText().toString());
    // Birthday is first set to the shown text. When that text is non-empty it is replaced below by
    // epoch milliseconds, so an empty birthday is sent as an empty string.
    updateUserQo.setBirthday(tvBirthday.getText().toString());
    updateUserQo.setUserFullname(editUserName.getText().toString());
    if (!TextUtils.isEmpty(birthday)) {
      // A fixed 01:01:01 time is appended before parsing, so "1990-05-20" is parsed as "1990-05-20
      // 01:01:01".
      Date date =DateUtils.getDate(birthday+ " 01:01:01", "yyyy-MM-dd HH:mm:ss");
      updateUserQo.setBirthday(String.valueOf(date.getTime()));
    }
    // 开辟子线程来上传腾讯
    if (avatarPath != null) {
      // The progress dialog starts on subscribe and the file is sent under a fresh name on an IO
      // thread. After that, the main thread sets the avatar and calls updateStudent.
      uploadDisposable = Observable.just(avatarPath)
          .subscribeOn(Schedulers.io()) // 在子线程为上传图片做准备
          .doOnSubscribe(disposable -> StudentUpdateActivity.this.onSubscribeStarted(disposable))
          .flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String path) throws Exception {
              // The name is the MD5 of the current millisecond time, under /kcd/image/ with a .jpg
              // suffix, so each save uploads under a new name.
              String fileName =
                  "/kcd/image/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime())) + ".jpg";
              QServiceCfg qServiceCfg =
                  QServiceCfg.instance(StudentUpdateActivity.this, fileName, path);
              // A non-null result from the upload counts as success and passes the file name on.
              if (new Put(qServiceCfg).start() != null) {
                return Observable.just(fileName);
              }
              return null;
            }
          })
          .observeOn(AndroidSchedulers.mainThread()) // 分发到主线程
          .subscribe(new Consumer<String>() { // 执行操作
            @Override
            public void accept(String result) throws Exception {
              onAvatarUploaded(result);
            }

            private void onAvatarUploaded(String fileName) throws Exception {
              updateUserQo.setUserAvatar(fileName);
              StudentUpdateActivity.this.mPresenter.updateStudent(updateUserQo);

            }
          }, throwable -> {
            // Any error in the chain closes the dialog and reports the avatar failure, and the
            // profile update is not sent.
            stopProgressDialog();
            showMessage("上传头像失败");
          });
    } else {
      // Without a new avatar the dialog starts here, because doOnSubscribe only runs on the upload
      // path.
      startProgressDialog();
      mPresenter.updateStudent(updateUserQo);
    }
  }

  private void onSubscribeStarted(Disposable disposable) throws Exception {
    // 提交图片
    StudentUpdateActivity.this.startProgressDialog();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  protected void onDestroy() {
    // Disposing stops the upload chain from calling back into a destroyed activity.
    if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
      uploadDisposable.dispose();
    }
    super.onDestroy();
  }

}
