/*
 * Backs a grid of videos from a list of VideoItem. Each cell shows the item's name and a thumbnail
 * decoded from its file path. A tap starts SCOTT_Play with that path under the "video_path" extra.
 * Item ids are simply the positions.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.slowmotionvideo.Activity.SCOTT_Play;
import com.ixlevex.slowmotionvideo.R;

import model.VideoItem;

import java.util.ArrayList;

/**
 * My Creation's grid: a cell a video with its name and thumbnail; a tap plays it full screen.
 */
public class CreationsAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<VideoItem> videoItems;

    public CreationsAdapter(Context context, ArrayList<VideoItem> videoItems) {
        this.context = context;
        this.videoItems = videoItems;
    }

    @Override
    public int getCount() {
        return videoItems.size();
    }

    @Override
    public Object getItem(int position) {
        return videoItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. A new one is inflated with attachToRoot false,
        // because the grid itself adds the returned view.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false);
        // The thumbnail below is decoded from the file on every bind, including binds of recycled
        // cells.
        final VideoItem item = videoItems.get(position);
        ((TextView) cell.findViewById(R.id.tv_name)).setText(item.name);
        ((ImageView) cell.findViewById(R.id.iv_thumb)).setImageBitmap(
                ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Video.Thumbnails.MINI_KIND));
        // The listener is replaced on every bind, so a recycled cell opens the item now bound to
        // it and not the one it showed before.
        cell.setOnClickListener(v -> {
            Intent intent = new Intent(context, SCOTT_Play.class);
            intent.putExtra("video_path", item.path);
            context.startActivity(intent);
        });
        return cell;
    }
}
