package tai.cookbook.bizhi.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import tai.cookbook.bizhi.R;

/**
 * Inflates the page's layout, by default a top bar over a list, then runs init.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContext = getContext();
        init();
    }

    protected QMUITopBarLayout getTopBar() {
        return requireView().findViewById(R.id.topbar);
    }

    /**
     * Shows one line per entry in the page's list; a tap passes the entry's position on.
     */
    protected void showList(List<String> lines, AdapterView.OnItemClickListener listener) {
        ListView list = requireView().findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, lines));
        list.setOnItemClickListener(listener);
    }
}
