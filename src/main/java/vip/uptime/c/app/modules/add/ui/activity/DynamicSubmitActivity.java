/*
 * Composes and publishes a post with text, up to nine pictures or one video with a cover, an
 * optional link and a visibility choice. All draft state lives in one DynamicSubmitNativeEntity:
 * initView restores it from device storage, and confirmExit can save it back. The picker result,
 * the cover screen, the link dialog and the permission event all write into that entity.
 * Publishing branches on the first selected item's type: text goes straight to the presenter, and
 * pictures are uploaded on an IO thread before the presenter call. A video has its cover uploaded
 * first, then the request and file path go to TencentUploadService.
 */
package vip.uptime.c.app.modules.add.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.Put;
import com.tencent.qcloud.QServiceCfg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.DynamicPermissionUpdateEvent;
import vip.uptime.app.event.DynamicPublishedEvent;
import vip.uptime.c.app.modules.add.contract.DynamicAddContract;
import vip.uptime.c.app.modules.add.di.component.DynamicAddComponent;
import vip.uptime.c.app.modules.add.di.DynamicAddModule;
import vip.uptime.c.app.modules.add.entity.DynamicSubmitNativeEntity;
import vip.uptime.c.app.modules.add.entity.qo.AddDynamicQo;
import vip.uptime.c.app.modules.add.presenter.DynamicAddPresenter;
import vip.uptime.c.app.modules.add.ui.dialog.DynamicHrefDialog;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.upload.TencentUploadService;
import vip.uptime.c.app.utils.PictureUtils;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.pictureselector.FullyGridLayoutManager;
import vip.uptime.c.app.widget.pictureselector.GridImageAdapter;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class DynamicSubmitActivity extends BaseToolbarActivity<DynamicAddPresenter> implements DynamicAddContract.View2 {
    @BindView(R.id.tv_Permission)
    TextView tvPermission;
    @BindView(R.id.tv_action_release)
    TextView tvActionRelease;
    @BindView(R.id.ll_CoverDiy)
    LinearLayout llCoverDiy;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.iv_CoverDiy)
    ImageView ivCoverDiy;
    @BindView(R.id.tv_CoverDiy_cancel)
    TextView tvCoverDiyCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows the draft's selection list; onActivityResult replaces that list and calls
     * notifyDataSetChanged, so the grid's positions match the draft's list indexes.
     */
    private GridImageAdapter imageAdapter;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    /**
     * Limits both the adapter's slot count and the picker's maxSelectNum.
     */
    private int maxImageCount = 9;//图片最大数量
    /**
     * Overwritten in initView with 60 or 30, depending on UserHelper.isChaoChe. The picker gets
     * this value plus one as its selection limit and the plain value as its recording length.
     */
    private int maxVideoSeconds = 30;//视频最大时长
    /**
     * Being static, the flag belongs to the class rather than to one screen, so its value stays
     * after this activity finishes. onClickActionRelease checks it before publishing.
     */
    public static boolean isSubmitting = false;//禁止多次提交

    private DynamicHrefDialog linkDialog;

    /**
     * Holds the whole unsent draft; set to null only in the discard branch of confirmExit, just
     * before finish().
     */
    private DynamicSubmitNativeEntity nativeEntity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this module's component with the activity passed to the module as its view, then
        // injects into this activity.
        DynamicAddComponent.builder()
                .initialize(appComponent)
                .module(new DynamicAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dancestudio_dynamic_subint;
    }

    @Override
    public void initView() {
        // Reads the draft stored under this key by the keep button in confirmExit. The key is
        // removed on release or discard, so null here means there is no saved draft and an empty
        // one is created.
        nativeEntity = (DynamicSubmitNativeEntity) DataHelper.getDeviceData(getActivity(), "DynamicSubmitNativeEntity");
        if (nativeEntity == null) {
            nativeEntity = new DynamicSubmitNativeEntity();
        }

        // addPicListener is a field initializer, so it is already set when initView runs.
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setList(nativeEntity.getSelectList());
        imageAdapter.setSelectMax(maxImageCount);

        if (linkDialog == null) {
            linkDialog = new DynamicHrefDialog(getActivity());
            // Stores the title and URL in the draft, then shows the linked icon if either one is
            // non-empty and the plain icon if both are empty.
            linkDialog.setOnSubmitListener(new DynamicHrefDialog.OnSubmitListener() {
                @Override
                public void onSubmit(String title, String url) {
                    nativeEntity.setHrefname(title);
                    nativeEntity.setHrefUrl(url);

                    if (TextUtils.isEmpty(nativeEntity.getHrefname())
                            && TextUtils.isEmpty(nativeEntity.getHrefUrl())) {
                        ivPublish.setImageResource(R.drawable.icon_publish_link);
                    } else {
                        ivPublish.setImageResource(R.drawable.icon_publish_linked);
                    }
                }
            });
        }
        //有保留
        if (nativeEntity.getPathCoverDiy() != null) {
            // A cover saved with the draft is reloaded and both the cover image and its container
            // are shown.
            Glide.with(getActivity()).load(nativeEntity.getPathCoverDiy()).into(ivCoverDiy);
            ivCoverDiy.setVisibility(View.VISIBLE);
            llCoverDiy.setVisibility(View.VISIBLE);
        }

        // Replays the saved permission event through the same handler that EventBus uses, so the
        // label comes back. A null event is stored as-is and leaves the label unchanged.
        onMessageEvent(nativeEntity.getDynamicPermissionUpdateEvent());

        // Hands a saved link back to the dialog and marks the link icon as set.
        if (!TextUtils.isEmpty(nativeEntity.getHrefname()) || !TextUtils.isEmpty(nativeEntity.getHrefUrl())) {
            linkDialog.onSubmit(nativeEntity.getHrefname(), nativeEntity.getHrefUrl());
            ivPublish.setImageResource(R.drawable.icon_publish_linked);
        }

        if (!TextUtils.isEmpty(nativeEntity.getContent()))
            mEditContent.setText(nativeEntity.getContent());

        // Colors the release button dark if any part of the draft exists; this is the same test
        // confirmExit uses. isReleasable, used from then on, counts only text and media.
        if (nativeEntity.getSelectList().size() > 0 ||
                nativeEntity.getHrefname() != null ||
                nativeEntity.getHrefUrl() != null ||
                nativeEntity.getPathCoverDiy() != null ||
                nativeEntity.getDynamicPermissionUpdateEvent() != null ||
                !TextUtils.isEmpty(mEditContent.getText().toString())) {
            tvActionRelease.setTextColor(getResources().getColor(R.color.colorStatusBar_black));
        }

        // Four columns, vertical.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes the draft list directly, which relies on the adapter showing
                // that same list in the same order.
                if (nativeEntity.getSelectList().size() > 0) {
                    LocalMedia media = nativeEntity.getSelectList().get(position);
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, nativeEntity.getSelectList());
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Deleting an item may remove the video, so the cover state is recomputed.
        imageAdapter.setOnItemDeleteClickListener(() -> refreshCoverDiy());

        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recolors the release button on every edit.
                isReleasable();
            }
        });

        // Set on each initView, before the picker can be opened.
        if (UserHelper.isChaoChe(this))
            maxVideoSeconds = 60;
        else
            maxVideoSeconds = 30;
        // Registered after the views are bound, because onMessageEvent writes to tvPermission; it
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps the cover container only when the remaining selection is a single item with positive
     * duration. For example, deleting one of two pictures leaves size 1 with duration 0, so the
     * cover path is cleared and the container hidden.
     */
    private void refreshCoverDiy() {
        isReleasable();
        if (nativeEntity.getSelectList().size() == 1 && nativeEntity.getSelectList().get(0).getDuration() > 0) {
            // Clears the current cover image and path while the video stays, so a cover must be
            // picked or generated again.
            onClickCoverDiyCancel();
            llCoverDiy.setVisibility(View.VISIBLE);
        } else {
            nativeEntity.setPathCoverDiy(null);
            llCoverDiy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the toolbar back button through confirmExit, so it asks about the draft just like
        // the hardware back key.
        if (txt_back != null) {
            txt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmExit();
                }
            });
        }
    }

    /**
     * 发布动态
     */
    private void publishDynamic() {
        // Set first so further release taps are refused while this call or its async upload is
        // running.
        isSubmitting = true;
        if (nativeEntity.getSelectList().size() > 0) {
            //判断动态类型
            String mediaType = nativeEntity.getSelectList().get(0).getPictureType();
            int type = PictureMimeType.pictureToVideo(mediaType);
            switch (type) {
                case 1:
                    publishMediaDynamic();
                    break;
                case 2:
                    // Derives the upload format from the MIME type. For example, "video/mp4"
                    // splits to "mp4" and becomes "MP4". A type without a slash after its first
                    // character is upper-cased whole.
                    mediaType = nativeEntity.getSelectList().get(0).getPictureType();
                    if (mediaType != null && mediaType.indexOf("/") > 0)
                        mediaType = mediaType.split("/")[1];
                    uploadVideo(mediaType.toUpperCase());
                    break;
            }
        } else {
            // A post with no media needs text; empty text shows a message and clears the flag.
            if (TextUtils.isEmpty(mEditContent.getText().toString())) {
                showMessage("内容不能为空");
                isSubmitting = false;
                return;
            }
            //纯文字动态
            AddDynamicQo addDynamicQo = new AddDynamicQo();
            addDynamicQo.setDynamicType("201");
            addDynamicQo.setDynamicWords(mEditContent.getText().toString());
            addDynamicQo.setHrefname(nativeEntity.getHrefname());
            addDynamicQo.setHrefUrl(nativeEntity.getHrefUrl());
            String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
            if (companyId != null)
                addDynamicQo.setCompanyId(companyId);
            // Uses the chosen permission event's type, or "1" when no permission was chosen. The
            // picture and video branches use the same rule.
            addDynamicQo.setVisible(nativeEntity.getDynamicPermissionUpdateEvent() != null ? nativeEntity.getDynamicPermissionUpdateEvent().getType() : "1");

            mPresenter.submitDynamic(true, addDynamicQo);
            // Cleared as soon as submitDynamic returns, not when the server answers; the presenter
            // reports success through close().
            isSubmitting = false;
        }
    }


    /**
     * 发布图片动态
     */
    private void publishMediaDynamic() {
        // Only the error handler below stops this dialog.
        startProgressDialog();
        Observable
                .just(nativeEntity.getSelectList())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<LocalMedia>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<LocalMedia> phoneLocalMedias) throws Exception {
                        // Builds a comma-terminated list of remote paths. Two successful uploads
                        // give "/kcd/image/a.jpg,/kcd/image/b.jpg,", with a trailing comma. An
                        // upload whose start() returns null is skipped without error, so the list
                        // can be shorter than the selection or empty.
                        String filepaths = "";
                        for (LocalMedia media : phoneLocalMedias) {
                            // The name is the MD5 of the current milliseconds joined with a random
                            // number times 1000, so two pictures uploaded in the same millisecond
                            // still get different names.
                            String remotePath = "/kcd/image/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime()) + Math.random() * 1000) + ".jpg";
                            // Uploads the compressed copy the picker made (compress(true)), not
                            // the original file.
                            QServiceCfg config = QServiceCfg.instance(getActivity(), remotePath, media.getCompressPath());
                            Put send = new Put(config);
                            // start() runs on the IO thread, and the pictures upload one after
                            // another inside this single flatMap.
                            com.tencent.qcloud.ResultHelper url = send.start();
                            if (url != null) {
                                filepaths += remotePath + ",";
                            }
                        }
                        return Observable.just(filepaths);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filepaths) throws Exception {
                        AddDynamicQo addDynamicQo = new AddDynamicQo();
                        addDynamicQo.setDynamicType("202");
                        addDynamicQo.setDynamicPicture(filepaths);
                        addDynamicQo.setDynamicWords(mEditContent.getText().toString());
                        addDynamicQo.setHrefname(nativeEntity.getHrefname());
                        addDynamicQo.setHrefUrl(nativeEntity.getHrefUrl());
                        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                        if (companyId != null)
                            addDynamicQo.setCompanyId(companyId);
                        addDynamicQo.setVisible(nativeEntity.getDynamicPermissionUpdateEvent() != null ? nativeEntity.getDynamicPermissionUpdateEvent().getType() : "1");
                        // The false argument differs from the text-only call, which passes true.
                        // The flag is cleared here, or by the error handler below if the upload chain fails.
                        mPresenter.submitDynamic(false, addDynamicQo);
                        isSubmitting = false;
                    }
                }, throwable -> {
                    stopProgressDialog();
                    isSubmitting = false;
                    AppUtils.makeText(getActivity(), "图片上传失败");
                });
    }

    /**
     * 上传视频后发布
     */
    private void uploadVideo(String format) {
        // A video post needs the local file path that onActivityResult stores when a video is
        // picked, and a cover path.
        if (nativeEntity.getFilePath() == null
                && nativeEntity.getFilePath() == null) {
            AppUtils.makeText(this, "请选择视频");
            isSubmitting = false;
            return;
        }
        // A cover is normally present, because onActivityResult saves a video thumbnail as the
        // default cover.
        if (nativeEntity.getPathCoverDiy() == null) {
            AppUtils.makeText(this, "请选择封面");
            isSubmitting = false;
            return;
        }

        //先上传封面,成功后交给上传服务上传视频并发布
        Observable
                .just(nativeEntity.getPathCoverDiy())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String path) throws Exception {
                        // Unlike the picture names, this name uses only the current milliseconds.
                        String remotePath = "/kcd/image/" + AppUtils.encodeToMD5(String.valueOf(new Date().getTime())) + ".jpg";
                        QServiceCfg config = QServiceCfg.instance(getActivity(), remotePath, path);

                        Put send = new Put(config);
                        com.tencent.qcloud.ResultHelper url = send.start();
                        if (url != null) {
                            return Observable.just(remotePath);
                        }
                        // A null result becomes an error, so the subscriber's error handler runs
                        // instead of starting the service.
                        return Observable.error(new IllegalStateException("cover upload failed"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String remotePath) throws Exception {
                        AddDynamicQo addDynamicQo = new AddDynamicQo();
                        addDynamicQo.setDynamicType("203");
                        // Guards against mEditContent being null when the upload finishes.
                        addDynamicQo.setDynamicWords((mEditContent != null ? mEditContent.getText().toString() : ""));
                        addDynamicQo.setDynamicPicture(remotePath);
                        addDynamicQo.setFormat(format);
                        addDynamicQo.setHrefname(nativeEntity.getHrefname());
                        addDynamicQo.setHrefUrl(nativeEntity.getHrefUrl());
                        // Only the video request carries an office id, read from device data
                        // stored under "OFFICE_BEAN".
                        UserEntity.UserOfficeListBean userOfficeListBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
                        if (userOfficeListBean != null)
                            addDynamicQo.setOfficeId(userOfficeListBean.getOfficeId());
                        String companyId = DataHelper.getStringSF(getActivity(), "COMPANY_ID");
                        if (companyId != null)
                            addDynamicQo.setCompanyId(companyId);
                        addDynamicQo.setVisible(nativeEntity.getDynamicPermissionUpdateEvent() != null ? nativeEntity.getDynamicPermissionUpdateEvent().getType() : "1");

                        // The service gets the local video path, the uploadId set when the video
                        // was picked, and the finished request; it uploads the video and publishes
                        // the post itself.
                        Intent intent = new Intent(getActivity(), TencentUploadService.class);
                        intent.putExtra("filePath", nativeEntity.getFilePath());
                        intent.putExtra("uploadId", nativeEntity.getUploadId());
                        intent.putExtra("AddDynamicQo", addDynamicQo);

                        startService(intent);
                        AppUtils.makeText(getActivity(), "动态发布中...");
                        // The screen closes right away; the message tells the user the post is
                        // still being sent.
                        finish();
                    }
                }, throwable -> {
                    // A failed cover upload ends the submit, so the user can submit again.
                    isSubmitting = false;
                    AppUtils.makeText(getActivity(), "封面上传失败");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //自定义封面返回
        if (requestCode == 0x0B && resultCode == 0x0C) {
            nativeEntity.setPathCoverDiy(data.getStringExtra("path"));
            Glide.with(getActivity()).load(nativeEntity.getPathCoverDiy()).into(ivCoverDiy);
            ivCoverDiy.setVisibility(View.VISIBLE);
        } else if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker was opened with the current selection preselected, so its result
                // replaces the whole list.
                nativeEntity.setSelectList(PictureSelector.obtainMultipleResult(data));
                if (nativeEntity.getSelectList().size() > 0
                        && PictureMimeType.pictureToVideo(nativeEntity.getSelectList().get(0).getPictureType()) == 2) {
                    // A video gets its original path and a millisecond-based uploadId. Any other
                    // selection clears both, so a video that was picked earlier is not sent later.
                    nativeEntity.setFilePath(nativeEntity.getSelectList().get(0).getPath());
                    nativeEntity.setUploadId(String.valueOf(new Date().getTime()));
                } else {
                    nativeEntity.setFilePath(null);
                    nativeEntity.setUploadId(null);
                }
                imageAdapter.setList(nativeEntity.getSelectList());
                imageAdapter.notifyDataSetChanged();
            }
            // Runs for any RESULT_OK result, not only the picker's.
            isReleasable();
            // A single item with positive duration gets its thumbnail saved to the cache directory
            // as the cover path. This replaces any custom cover chosen earlier.
            if (nativeEntity.getSelectList().size() == 1 && nativeEntity.getSelectList().get(0).getDuration() > 0) {
                Bitmap bitmap = PictureUtils.getVideoThumbnail(nativeEntity.getSelectList().get(0).getPath());
                Glide.with(getActivity()).load(bitmap).into(ivCoverDiy);
                //存入本地
                nativeEntity.setPathCoverDiy(PictureUtils.saveImageToCacheDir(bitmap, getActivity()));
                llCoverDiy.setVisibility(View.VISIBLE);
                ivCoverDiy.setVisibility(View.VISIBLE);
            } else {
                llCoverDiy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void close() {
        // Called through the contract after a successful submit. DynamicPublishedEvent is posted
        // on the default EventBus before the screen closes.
        showMessage("动态发布成功");
        EventBus.getDefault().post(new DynamicPublishedEvent());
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.tv_action_release)
    void onClickActionRelease() {
        // Refuses while the static flag is set, including while an earlier upload is still
        // running.
        if (isSubmitting) {
            showMessage("动态发布中，请稍后再试!");
            return;
        }
        // isReleasable both recolors the button and decides. The saved draft key is removed as
        // soon as publishDynamic returns, even if that call stopped early for a missing video or
        // cover.
        if (isReleasable()) {
            publishDynamic();
            DataHelper.removeSF(getActivity(), "DynamicSubmitNativeEntity");
        }
    }

    /**
     * 添加图片
     */
    private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for all media types with the current selection preselected; the
            // result arrives in onActivityResult under CHOOSE_REQUEST. With maxVideoSeconds at 30,
            // videos up to 31 seconds can be picked and recording stops at 30.
            PictureSelector
                    .create(getActivity())
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxImageCount)
                    .selectionMode(PictureConfig.MULTIPLE) //多选
                    .previewVideo(true)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .selectionMedia(nativeEntity.getSelectList())
                    .videoMaxSecond(maxVideoSeconds + 1)
                    .recordVideoSecond(maxVideoSeconds)//录制视频秒数
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * A post can be released with non-empty text or at least one media item. A draft with only a
     * link or a permission returns false and turns the button grey.
     */
    private boolean isReleasable() {
        if (TextUtils.isEmpty(mEditContent.getText().toString()) && nativeEntity.getSelectList().size() == 0) {
            tvActionRelease.setTextColor(getResources().getColor(R.color.color_9c));
            return false;
        } else {
            tvActionRelease.setTextColor(getResources().getColor(R.color.colorStatusBar_black));
            return true;
        }
    }

    @OnClick(R.id.ll_CoverDiy)
    void onClickCoverDiy() {
        // The cover editor always receives the first selected item, cast to Parcelable.
        if (nativeEntity.getSelectList().size() == 0) {
            showMessage("请选择视频");
            return;
        }

        LocalMedia media = nativeEntity.getSelectList().get(0);
        Intent intent = new Intent(getActivity(), CoverDiyActivity.class);
        intent.putExtra("video", (Parcelable) media);
        // The result returns to onActivityResult with this request code.
        startActivityForResult(intent, 0x0B);
    }

    @OnClick(R.id.tv_CoverDiy_cancel)
    void onClickCoverDiyCancel() {
        // Clears the cover image and path but leaves the container visible, so a new cover can be
        // picked.
        ivCoverDiy.setImageBitmap(null);
        ivCoverDiy.setVisibility(View.GONE);
        nativeEntity.setPathCoverDiy(null);
    }

    @OnClick(R.id.iv_publish)
    void onClickPublish() {
        linkDialog.show();
    }

    @OnClick(R.id.tv_Permission)
    void onClickPermission() {
        Intent intent = new Intent(getActivity(), DynamicPermissionActivity.class);
        // Passes the current type so the permission screen can show it. The choice comes back as a
        // DynamicPermissionUpdateEvent through onMessageEvent.
        if (nativeEntity.getDynamicPermissionUpdateEvent() != null) {
            intent.putExtra("type", nativeEntity.getDynamicPermissionUpdateEvent().getType());
        }
        AppUtils.startActivity(getActivity(), intent);
    }

    /**
     * 从权限界面获取权限参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicPermissionUpdateEvent event) {
        nativeEntity.setDynamicPermissionUpdateEvent(event);
        if (event != null)
            tvPermission.setText(event.getTypeName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press so confirmExit decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Asks about the draft only if something was entered; otherwise the screen simply closes.
        if (nativeEntity.getSelectList().size() > 0 ||
                nativeEntity.getHrefname() != null ||
                nativeEntity.getHrefUrl() != null ||
                nativeEntity.getPathCoverDiy() != null ||
                nativeEntity.getDynamicPermissionUpdateEvent() != null ||
                !TextUtils.isEmpty(mEditContent.getText().toString())) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setNegativeButton("不保留", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Discard drops the draft both in memory and in device storage.
                            nativeEntity = null;
                            DataHelper.removeSF(getActivity(), "DynamicSubmitNativeEntity");
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setPositiveButton("保留", (dialog1, which1) -> {
                        // Copies the text into the draft, because until now it lived only in the
                        // EditText. The draft is saved under the key that initView reads.
                        nativeEntity.setContent(mEditContent.getText().toString());
                        DataHelper.saveDeviceData(getActivity(), "DynamicSubmitNativeEntity", nativeEntity);
                        dialog1.dismiss();
                        finish();
                    })
                    .setMessage("保留此次编辑？")
                    .create();
            dialog.show();
            // The buttons are recolored after show(), once the dialog has created them.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_33));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_9c));
        } else {
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration at the end of initView.
        EventBus.getDefault().unregister(this);
    }
}
