/*
 * Robolectric tests that drive the app as a user would: launching the main activity, switching
 * tabs, tapping list rows and buttons, then checking stored LitePal rows, toasts and started
 * intents. Small helpers share the common steps, such as reaching a tab's list, building the
 * activity the previous screen asked for, and filling and saving the note editor. After clicks the
 * main looper is idled, so the work they post runs before the checks. The After hook restores the
 * static ads switch that one test flips.
 */
package tai.cookbook.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import tai.cookbook.bizhi.activty.AboutActivity;
import tai.cookbook.bizhi.activty.AddcaipuActivity;
import tai.cookbook.bizhi.activty.ArticleDetailActivity;
import tai.cookbook.bizhi.activty.FeedbackActivity;
import tai.cookbook.bizhi.ad.AdConfig;
import tai.cookbook.bizhi.entity.ArticleModel;
import tai.cookbook.bizhi.entity.CAipubhModel;
import tai.cookbook.bizhi.util.DataInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static void idle() {
        // Runs the tasks now due on the main looper, so work posted by clicks, fragment
        // transactions and dialogs finishes before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity as the host does. */
    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Picks the tab at index and returns the list of its page. */
    private static ListView page(MainActivity main, int index) {
        main.tabSegment.selectTab(index);
        idle();
        // Relies on getItem returning the fragment already shown rather than a new one, since a
        // fresh fragment has no view and requireView would throw.
        return ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(index).requireView().findViewById(R.id.list);
    }

    /** Starts the activity that from asked for last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The returned intent is removed, so each call consumes one; with none started it is null
        // and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built from the very intent that was started, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static AddcaipuActivity note(AddcaipuActivity note, String title, String content, String... images) {
        ((EditText) note.findViewById(R.id.tv1)).setText(title);
        ((EditText) note.findViewById(R.id.input)).setText(content);
        // Images are appended to the list getSelectedImages returns, skipping the picker; they
        // reach the save only if that list is the editor's own.
        note.getSelectedImages().addAll(Arrays.asList(images));
        return note;
    }

    private static AddcaipuActivity newNote(String title, String content, String... images) {
        // An editor started with no extras, as for a new note.
        return note(Robolectric.buildActivity(AddcaipuActivity.class).setup().get(), title, content, images);
    }

    private static AddcaipuActivity save(AddcaipuActivity note) {
        // The top bar's right button triggers the save; idle lets the work the click posts, such
        // as the ad path, run before the caller checks.
        note.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        return note;
    }

    private static List<String> texts(View view, List<String> out) {
        // Every TextView, including subclasses such as EditText and Button, adds its text; the
        // walk is depth first, in layout order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Tests share the static AdConfig.adDisabled, so resetting it after each keeps a test that
     * turned ads on from affecting later ones.
     */
    @After
    public void adsOff() {
        AdConfig.adDisabled = true;
    }

    /** The README's start command runs this: it prints the tab labels and the texts of the page shown. */
    @Test
    public void launcherShowsFiveTabsAndPickedPage() {
        MainActivity main = launch();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < main.tabSegment.getTabCount(); i++) labels.add(main.tabSegment.getTab(i).getText().toString());
        System.out.println("tabs: " + labels + "\npage: " + texts(main.viewPager.getChildAt(0), new ArrayList<>()));
        assertEquals(List.of("首页", "视频", "笔记", "壁纸", "我的"), labels);
        // page(main, 2) selects the notes tab; the checks confirm its list is shown and the pager
        // followed the tab segment to item 2.
        assertTrue(page(main, 2).isShown());
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void saveRunsAfterAdClosesWithAdsOffAndOn() {
        // One round with ads off, where showAd calls onAdClosed at once, and one with ads on,
        // through AdManager; both must end in the success toast.
        for (boolean disabled : new boolean[]{true, false}) {
            AdConfig.adDisabled = disabled;
            launch();
            save(newNote("t", "c", "/a.jpg"));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        }
        // One row per round, so 2 shows neither ad path dropped or doubled the save.
        assertEquals(2, LitePal.count(CAipubhModel.class));
    }

    @Test
    public void addFromNotesTabStoresNoteWithTodaysDate() {
        MainActivity main = launch();
        ((View) page(main, 2).getParent()).findViewById(R.id.topbar_right_btn).performClick();
        // The title " 粥 " has a space on each side; the stored title checked below is "粥", so the
        // save trims it.
        AddcaipuActivity note = save(note(next(main, AddcaipuActivity.class), " 粥 ", "米和水", "/a.jpg"));
        CAipubhModel saved = LitePal.findAll(CAipubhModel.class).get(0);
        // timel holds the day of the save as yyyy-MM-dd, formatted here in the default locale and
        // time zone.
        assertEquals(Arrays.asList("粥", "米和水", "/a.jpg", new SimpleDateFormat("yyyy-MM-dd").format(new Date())),
                Arrays.asList(saved.title, saved.content, saved.image, saved.timel));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());
    }

    @Test
    public void saveRefusesNoteWithoutTitleContentOrImage() {
        // Each case is title, content and the expected toast; a single space counts as empty, and
        // only the image case passes no images, so every case fills the fields checked before its
        // own.
        String[][] cases = {{" ", "c", "标题不能为空"}, {"t", " ", "内容不能为空"}, {"t", "c", "图片不能为空"}};
        for (String[] c : cases) {
            AddcaipuActivity note = save(newNote(c[0], c[1], c[2].startsWith("图") ? new String[0] : new String[]{"/a.jpg"}));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A refused save keeps the editor open, and no row is written.
            assertFalse(note.isFinishing());
        }
        assertEquals(0, LitePal.count(CAipubhModel.class));
    }

    @Test
    public void editOpensNewestNoteFromNotesTabAndUpdatesItsRow() {
        save(newNote("旧", "c", "/o.jpg"));
        // The second note is the newest, so it appears at position 0 of the notes tab.
        save(newNote("新", "c", "/a.jpg", "/b.jpg"));
        MainActivity main = launch();
        page(main, 2).performItemClick(null, 0, 0);
        AddcaipuActivity note = next(main, AddcaipuActivity.class);
        assertEquals("新", ((EditText) note.findViewById(R.id.tv1)).getText().toString());
        // The editor's data starts with the "0" add cell, followed by the stored paths split on
        // commas.
        assertEquals(Arrays.asList("0", "/a.jpg", "/b.jpg"), note.getAdapter().getData());
        // No images are passed, so the save keeps the two loaded paths.
        save(note(note, "改", "c"));
        List<CAipubhModel> all = LitePal.findAll(CAipubhModel.class);
        // Still two rows: the save updated the loaded row by its id instead of inserting.
        assertEquals(2, all.size());
        // Rows come back in id order, so index 1 is the edited note, its paths joined back as
        // "/a.jpg,/b.jpg".
        assertEquals(Arrays.asList("旧", "改", "/a.jpg,/b.jpg"), Arrays.asList(all.get(0).title, all.get(1).title, all.get(1).image));
    }

    /** Taps the add cell with the permission held, and answers the picker with ten images. */
    @Test
    public void pickAppendsAtMostNineImagesThatAreSaved() {
        // With the permission granted up front, the tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        AddcaipuActivity note = tapAddCell(newNote("t", "c"));
        Intent picker = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList(Intent.ACTION_GET_CONTENT, "image/*"), Arrays.asList(picker.getAction(), picker.getType()));
        // Ten URIs, p0 to p9, come back from the picker.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///p0.jpg"));
        for (int i = 1; i < 10; i++) clip.addItem(new ClipData.Item(Uri.parse("file:///p" + i + ".jpg")));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(note).receiveResult(picker, Activity.RESULT_OK, result);
        // Ten entries: the "0" add cell plus nine kept images, so p9 was dropped.
        assertEquals(10, note.getAdapter().getData().size());
        save(note);
        // Ending with p8, the ninth image, shows the stored string kept nine paths and no "0" add
        // cell.
        assertTrue(LitePal.findAll(CAipubhModel.class).get(0).image.endsWith(",file:///p8.jpg"));
    }

    @Test
    public void refusedPermissionShowsToastAndOpensNoPicker() {
        AddcaipuActivity note = tapAddCell(newNote("t", "c"));
        ShadowActivity.PermissionsRequest request = shadowOf(note).getLastRequestedPermission();
        // Answers the recorded request with a denial for its one permission.
        note.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        // The only intent started for a result is the permission request itself; the next lookup
        // is null, so no picker opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(note).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(note).getNextStartedActivityForResult());
    }

    private static AddcaipuActivity tapAddCell(AddcaipuActivity note) {
        ((RecyclerView) note.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        return note;
    }

    /** Opens the second stored article from the home list; its HTML is loaded cleaned. */
    @Test
    public void homeListOpensArticleWithCleanedHtml() throws InterruptedException {
        MainActivity main = launch();
        // Position 1 is the second article in id order.
        page(main, 0).performItemClick(null, 1, 0);
        ArticleDetailActivity detail = next(main, ArticleDetailActivity.class);
        WebView web = detail.findViewById(R.id.webView);
        // Up to 500 rounds of a 10 ms sleep and an idle, letting work off the main thread finish
        // and what it posts back run, until the page's HTML is loaded.
        for (int i = 0; i < 500 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertEquals(LitePal.findAll(ArticleModel.class).get(1).title, title(detail));
        // The cleaned HTML must size images to full width with auto height and keep plain <a>
        // tags.
        assertTrue(html, html.contains("width=\"100%\" height=\"auto\">") && html.contains("<a>"));
        assertFalse(html, html.contains("style") || html.contains("reply-read"));
        // The loading dialog must be closed once the page has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dataInitializerStoresEachArticleOnce() {
        // A non-empty table skips the load, so the count holds whether or not start-up already
        // seeded the articles.
        new DataInitializer().init(RuntimeEnvironment.getApplication());
        // 3 is the number of articles in the bundled file.
        assertEquals(3, LitePal.count(ArticleModel.class));
    }

    @Test
    public void minePageOpensAboutAndFeedback() {
        MainActivity main = launch();
        page(main, 4).performItemClick(null, 0, 0);
        AboutActivity about = next(main, AboutActivity.class);
        // The top bar title and the version text, joined by one space.
        assertEquals("关于我们 V1.1", title(about) + " " + ((TextView) about.findViewById(R.id.version)).getText());
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());

        // Position 1 opens feedback; the listener ignores the id argument.
        page(main, 4).performItemClick(null, 1, 1);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.etContent);
        EditText contact = feedback.findViewById(R.id.etContent1);
        content.setText("问题");
        contact.setText("qq");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A submit clears both fields before the screen finishes.
        assertEquals("", content.getText().toString() + contact.getText());
        assertTrue(feedback.isFinishing());
        FeedbackActivity back = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // On a fresh feedback screen, the view qmui_dialog_edit_right_icon closes it without a
        // submit.
        back.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        assertTrue(back.isFinishing());
    }
}
