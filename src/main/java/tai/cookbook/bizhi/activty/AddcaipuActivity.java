/*
 * Screen for creating or editing a note with a title, a body text and a grid of images, stored
 * through LitePal as a CAipubhModel. The save button and the add-image cell each only record an
 * action code in type and call showAd. The action itself runs in onTopBarAction, which is posted
 * from onAdClosed, so neither action happens unless the ad flow calls onAdClosed. The image list
 * always starts with a placeholder "0" at index 0 that serves as the add-image cell. The adapter
 * shares that list, so picked paths appended to it appear after notifyDataSetChanged.
 */
package tai.cookbook.bizhi.activty;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaItem;
import com.quexin.pickmedialib.MediaPickContract;
import com.quexin.pickmedialib.MediaPickRequest;
import com.quexin.pickmedialib.MediaPickResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.cookbook.bizhi.R;
import tai.cookbook.bizhi.ad.AdActivity;
import tai.cookbook.bizhi.adapter.ImageAdapter;
import tai.cookbook.bizhi.entity.CAipubhModel;
import tai.cookbook.bizhi.util.ImagePathUtils;
import tai.cookbook.bizhi.util.PermissionUtils;

public final class AddcaipuActivity extends AdActivity {
    @Override protected int getLayoutId() {
        return R.layout.activity_addcaipu;
    }

    @Override protected void init() {

        ((QMUITopBarLayout) findViewById(R.id.topbar)).addRightImageButton(R.mipmap.back_ic, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(view -> onBackClick(AddcaipuActivity.this, view));
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle("笔记");
        ((QMUITopBarLayout) findViewById(R.id.topbar)).addRightTextButton("保存", R.id.topbar_right_btn)
                .setOnClickListener(view -> onSaveClick(AddcaipuActivity.this, view));
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new GridLayoutManager(mContext, 5));
        setAdapter(new ImageAdapter());
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(getAdapter());
        // Only a click at position 0, the placeholder cell, does anything; see onImageItemClick.
        getAdapter().setOnItemClickListener((itemAdapter, view, position) -> onImageItemClick(AddcaipuActivity.this, itemAdapter, view, position));

        // With a cpid extra the note is loaded for editing, and saving updates that row; without
        // it, the fresh model is inserted on save.
        if (getIntent().hasExtra("cpid")) {
            model = LitePal.find(CAipubhModel.class, getIntent().getLongExtra("cpid", 0));
            selectedImages.add("0");
            // The stored images are one string, split back into paths and placed after the
            // placeholder.
            selectedImages.addAll(ImagePathUtils.split(model.image));
            ((EditText) findViewById(R.id.tv1)).setText(model.title);
            ((EditText) findViewById(R.id.input)).setText(model.content);
        } else {
            selectedImages.add("0");
        }
        // setNewInstance uses this list itself as the adapter data, which onPickResult relies on
        // when it appends to selectedImages.
        getAdapter().setNewInstance(selectedImages);

        // Registered during init; openGalleryPicker skips launching while this is still null.
        pickLauncher = registerForActivityResult(new MediaPickContract(), result -> onPickResult(AddcaipuActivity.this, result));

        showBanner((FrameLayout) findViewById(R.id.bannerView));
    }

    @Override protected void onAdClosed() {
        // Runs the action recorded in type on a later pass of the main thread, once the ad has
        // closed.
        super.onAdClosed();
        ((QMUITopBarLayout) findViewById(R.id.topbar)).post(() -> onTopBarAction(AddcaipuActivity.this));
    }

    /**
     * A value of -1 means no action, 0 opens the image picker and 1 saves, as dispatched in
     * onTopBarAction.
     */
    private int type = -1; //1保存
    private ArrayList<String> selectedImages = new ArrayList<>();

    public final ArrayList<String> getSelectedImages() {
        return this.selectedImages;
    }

    public final ImageAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    private CAipubhModel model = new CAipubhModel();

    public final CAipubhModel getModel() {
        return this.model;
    }

    public final void setModel(CAipubhModel model) {
        this.model = model;
    }

    private ActivityResultLauncher<MediaPickRequest> pickLauncher;

    public final void setType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * start always puts cpid, so any launch through it takes the edit branch of init; a null
     * context is ignored.
     */
    public static final class Launcher {
        public final void start(Context context, long id) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AddcaipuActivity.class, new Pair[]{TuplesKt.to("cpid", id)});
            }
        }

        private Launcher() {
        }
    }

    /**
     * Dispatch after the ad closes: type 0 asks PermissionUtils for the storage permission and
     * opens the picker in its callback, type 1 validates and saves, and any other value does
     * nothing.
     */
    private static final void onTopBarAction(AddcaipuActivity activity) {
        int type = activity.getType();
        if (type == 0) {
            PermissionUtils.request(activity.mContext, () -> openGalleryPicker(activity), "android.permission.MANAGE_EXTERNAL_STORAGE");
        } else if (type == 1) {
            Editable titleText = ((EditText) activity.findViewById(R.id.tv1)).getText();
            // Whitespace-only input counts as empty because the text is trimmed first; the toast
            // says the title cannot be empty.
            if (StringsKt.trim(titleText).toString().length() == 0) {
                Toast.makeText(activity, "标题不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Editable contentText = ((EditText) activity.findViewById(R.id.input)).getText();
                if (StringsKt.trim(contentText).toString().length() == 0) {
                    Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else if (activity.getAdapter().getData().size() <= 1) {
                    Toast.makeText(activity, "图片不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (activity.getModel() == null) {
                        activity.setModel(new CAipubhModel());
                    }
                    // The save date is today's date in year-month-day form, kept as text in timel.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String discoverDay = format.format(new Date());

                    activity.getModel().image = ImagePathUtils.join(activity.getAdapter().getData());
                    CAipubhModel current = activity.getModel();
                    Editable editText = ((EditText) activity.findViewById(R.id.tv1)).getText();
                    current.title = StringsKt.trim(editText).toString();
                    current = activity.getModel();
                    editText = ((EditText) activity.findViewById(R.id.input)).getText();
                    current.content = StringsKt.trim(editText).toString();
                    activity.getModel().timel = discoverDay;

                    // LitePal inserts a new model or updates one that was loaded by find, and the
                    // screen then closes.
                    activity.getModel().save();

                    Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        }
    }

    private static final void openGalleryPicker(AddcaipuActivity activity) {
        ActivityResultLauncher<MediaPickRequest> pickLauncher = activity.pickLauncher;
        if (pickLauncher != null) {
            MediaPickRequest request = new MediaPickRequest();
            request.picture();
            // Pictures only, up to 9 per launch, tagged with request code 1, which onPickResult
            // checks.
            request.max(9);
            request.requestCode(1);
            pickLauncher.launch(request);
        }

    }

    private static final void onBackClick(AddcaipuActivity activity, View view) {
        activity.finish();
    }

    private static final void onSaveClick(AddcaipuActivity activity, View view) {
        activity.setType(1);
        activity.showAd();
    }

    private static final void onImageItemClick(AddcaipuActivity activity, BaseQuickAdapter itemAdapter, View view, int position) {
        if (position == 0) {
            activity.setType(0);
            activity.showAd();
        }
    }

    private static final void onPickResult(AddcaipuActivity activity, MediaPickResult result) {
        // Failed results and other request codes are ignored. Each returned path is appended, so
        // repeated picks accumulate and the limit of 9 applies to each pick, not to the total.
        if (result.isSuccess() && result.getRequestCode() == 1) {
            for (MediaItem item : result.getResultData()) {
                activity.getSelectedImages().add(item.getPath());
                activity.getAdapter().notifyDataSetChanged();
            }

        }
    }

    public AddcaipuActivity() {
        super();
    }

    public static final Launcher launcher = new Launcher();

    public ImageAdapter adapter;
}
