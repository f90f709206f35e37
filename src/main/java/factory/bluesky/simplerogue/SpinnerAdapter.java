package factory.bluesky.simplerogue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner rows showing a list of texts. An item is its position, as an Integer: the callers
 * index their own list with the selected item.
 */
public class SpinnerAdapter extends BaseAdapter {
    private int mResource;
    private List<String> mItems;
    private LayoutInflater mInflater;

    public SpinnerAdapter(Context context, int resource, List<String> items) {
        mResource = resource;
        mItems = items;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)(convertView != null ? convertView : mInflater.inflate(mResource, parent, false));
        view.setText(mItems.get(position));
        return view;
    }
}
