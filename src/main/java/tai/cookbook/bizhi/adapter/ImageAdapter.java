/*
 * Binds a list of image path strings to grid cells, one item_image layout per entry;
 * BaseQuickAdapter calls convert for each cell it shows, passing that cell's entry.
 */
package tai.cookbook.bizhi.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.cookbook.bizhi.R;

/**
 * Grid cells of a note's images. The entry "0" is the add-image cell.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        ImageView image = holder.getView(R.id.image);
        // The marker check comes first, so "0" is never handed to Uri.parse.
        if ("0".equals(path)) {
            image.setImageResource(R.mipmap.add_image);
        } else {
            image.setImageURI(Uri.parse(path));
        }
    }
}
