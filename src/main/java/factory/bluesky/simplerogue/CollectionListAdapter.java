/*
 * Binds a list of CollectionDisp entries to rows that show an icon and a scrolling name. The real
 * picture and name are shown only when the entry is marked discovered; otherwise a placeholder
 * icon and "???" are shown.
 */
package factory.bluesky.simplerogue;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CollectionListAdapter extends ArrayAdapter<CollectionDisp>
{
    private int mResource;
    /**
     * The same list that is passed to the superclass, so positions here match the adapter's own
     * count.
     */
    private List<CollectionDisp> mItems;
    private LayoutInflater mInflater;

    public CollectionListAdapter(Context context, int resource, List<CollectionDisp> items)
    {
        super(context, resource, items);
        mResource = resource;
        mItems = items;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Reuses a recycled row when one is offered. Otherwise it inflates mResource with no
        // parent, so the row's root layout parameters are not taken from the list.
        View view = convertView != null ? convertView : mInflater.inflate(mResource, null);

        // Set on every call because a recycled row may come from any position.
        view.setBackgroundResource(R.drawable.listview_item);

        CollectionDisp item = mItems.get(position);

        // アイコン画像
        ImageView itemcollectionimage = (ImageView)view.findViewById(R.id.itemcollectionimage);

        // 名前表示
        TextView itemname = (TextView)view.findViewById(R.id.itemcollectionname);
        // Single-line mode is needed for the marquee ellipsis below to scroll long names instead
        // of wrapping them.
        itemname.setSingleLine();
        // スクロールさせる時の設定
        itemname.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // A discovered entry shows the picture and localized name from its CollectionData; an
        // undiscovered one shows a fixed placeholder icon and "???".
        if ( item.mIsDiscovered )
        {
            itemcollectionimage.setImageResource(item.mCollection.pict);
            itemname.setText(StringMaster.Message.getString(item.mCollection.name));
        }
        else
        {
        	itemcollectionimage.setImageResource(R.drawable.mon_001_slime);
            itemname.setText("???");
        }

        return view;
    }
}
