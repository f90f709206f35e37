/*
 * Draws encyclopedia rows. A discovered entry shows its picture, localized name and price with the
 * currency label, tinted by rarity. An undiscovered entry shows ??? in light grey with a
 * placeholder picture. Rows are read by position from the list passed in at construction.
 */
package factory.bluesky.simplerogue;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ItemEncListAdapter extends ArrayAdapter<EncItem> {
    private int mResource;
    private List<EncItem> mItems;
    private LayoutInflater mInflater;

    public ItemEncListAdapter(Context context, int resource, List<EncItem> items) {
        super(context, resource, items);
        mResource = resource;
        mItems = items;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // ここで、一つ一つのアイテムをどのように表示させるかを管理しています。
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // 特に指定がない場合は新しく作る
        if (convertView != null) {
            // A recycled row is reused; both branches below reset the colors, texts and picture,
            // so nothing from the previous entry carries over.
            view = convertView;
        }else {
            view = mInflater.inflate(mResource, null);
        }
        view.setBackgroundResource(R.drawable.listview_item);

        EncItem item=mItems.get(position);

        TextView itemname = (TextView)view.findViewById(R.id.itemencname);

        itemname.setSingleLine();
        itemname.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        TextView itemcost = (TextView)view.findViewById(R.id.itemenccost);

        itemcost.setSingleLine();
        itemcost.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        ImageView itemimage = (ImageView)view.findViewById(R.id.itemencimage);

        //発見しているアイテムのみ色表示・アイテム名・値段などを表示する
        if(item.mIsDiscovered){

            // Rarity 1 is white, 2 green, 3 red, 4 magenta and 5 yellow, and any other value falls
            // back to white; the name and the price share the color.
            switch (item.baseItem.rarity){
                case 1:
                    itemname.setTextColor(Color.WHITE);
                    itemcost.setTextColor(Color.WHITE);
                    break;
                case 2:
                    itemname.setTextColor(Color.argb(255, 0, 255, 0));
                    itemcost.setTextColor(Color.argb(255, 0, 255, 0));
                    break;
                case 3:
                    itemname.setTextColor(Color.argb(255, 255, 0, 0));
                    itemcost.setTextColor(Color.argb(255, 255, 0, 0));
                    break;
                case 4:
                    itemname.setTextColor(Color.argb(255, 255, 0, 255));
                    itemcost.setTextColor(Color.argb(255, 255, 0, 255));
                    break;
                case 5:
                    itemname.setTextColor(Color.argb(255, 255, 255, 0));
                    itemcost.setTextColor(Color.argb(255, 255, 255, 0));
                    break;
                default:
                    itemname.setTextColor(Color.WHITE);
                    itemcost.setTextColor(Color.WHITE);
                    break;
            }
            itemname.setText(StringMaster.Message.getString(item.baseItem.name));
            // The currency label is appended directly after the number, so any spacing between
            // them comes from the label string itself.
            itemcost.setText(Integer.toString(item.baseItem.price) + StringMaster.Message.getString(StringMaster.Message.Label_SpaceQuira));
            itemimage.setBackgroundResource(item.baseItem.pict);
        }else {
            itemname.setTextColor(Color.LTGRAY);
            itemcost.setTextColor(Color.LTGRAY);
            itemname.setText("???");
            // Only the number is masked; the currency label is still shown.
            itemcost.setText("???" + StringMaster.Message.getString(StringMaster.Message.Label_SpaceQuira));
            itemimage.setBackgroundResource(R.drawable.item_none);
        }

        return view;
    }
}
