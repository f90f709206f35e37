/*
 * Fills each result list row with a labelled score and date. Rows are recycled when the list
 * passes one back, and otherwise inflated from the given layout.
 */
package factory.bluesky.simplerogue;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ResultInfoListAdapter extends ArrayAdapter<ResultInfo> {
    private List<ResultInfo> mItems;
    private int mResource;
    private LayoutInflater mInflater;

    public ResultInfoListAdapter(Context context, int resource, List<ResultInfo> items) {
        super(context, resource, items);
        mResource = resource;
        // Same list handed to ArrayAdapter, so getItem and getView index the same records.
        mItems = items;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            // Inflated without a parent, so layout parameters on the layout's root are not
            // applied.
            view = mInflater.inflate(mResource, null);
        }

        // Set on every call, recycled rows included, so each row gets the same background.
        view.setBackgroundResource(R.drawable.listview_item);

        final ResultInfo item = mItems.get(position);
        TextView text = (TextView) view.findViewById(R.id.resultscore);
        text.setSingleLine();
        // Single-line marquee keeps long labels on one line instead of wrapping.
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        text.setText(StringMaster.Message.getString(StringMaster.Message.Result_LabelScore) + Integer.toString(item.mScore));

        text = (TextView) view.findViewById(R.id.resultdate);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        text.setText(StringMaster.Message.getString(StringMaster.Message.Result_LabelDate) + item.mDatetime);

        return view;
    }
}
