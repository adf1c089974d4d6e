/*
 * Notes tab: init adds a top-bar button that opens a blank note editor; onResume lists every note
 * as its title and day, and a tap reopens that note by its row id.
 */
package tai.cookbook.bizhi.fragment;

import android.content.Intent;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tai.cookbook.bizhi.R;
import tai.cookbook.bizhi.activty.AddcaipuActivity;
import tai.cookbook.bizhi.base.BaseFragment;
import tai.cookbook.bizhi.entity.CAipubhModel;

/**
 * The stored notes, newest first, reloaded whenever the page shows; 添加 opens a new note.
 */
public class Tab3Frament extends BaseFragment {
    @Override
    protected void init() {
        getTopBar().setTitle("笔记");
        getTopBar().addRightTextButton("添加", R.id.topbar_right_btn)
                .setOnClickListener(view -> startActivity(new Intent(mContext, AddcaipuActivity.class)));
    }

    @Override
    public void onResume() {
        // Reloading here rather than in init shows a note saved in the editor as soon as this page
        // comes back.
        super.onResume();
        List<CAipubhModel> notes = LitePal.findAll(CAipubhModel.class);
        // Reversing the loaded order puts the last saved note at position 0.
        Collections.reverse(notes);
        List<String> lines = new ArrayList<>();
        for (CAipubhModel note : notes) lines.add(note.title + "  " + note.timel);
        showList(lines, (parent, view, position, id) ->
                AddcaipuActivity.launcher.start(mContext, notes.get(position).getBaseObjId()));
    }
}
