package tai.cookbook.bizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import tai.cookbook.bizhi.fragment.Tab3Frament;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Starts the launcher as the host does and prints the tab labels and the texts of the shown page. */
    @Test
    public void launcherShowsFiveTabsAndPickedPage() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        List<String> labels = new ArrayList<>();
        for (int i = 0; i < main.tabSegment.getTabCount(); i++) labels.add(main.tabSegment.getTab(i).getText().toString());
        System.out.println("tabs: " + labels);
        System.out.println("page: " + texts(main.viewPager.getChildAt(0), new ArrayList<>()));
        assertEquals(List.of("首页", "视频", "笔记", "壁纸", "我的"), labels);

        main.tabSegment.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        Tab3Frament notes = (Tab3Frament) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab3Frament).findFirst().orElseThrow();
        assertTrue(notes.isResumed());
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
