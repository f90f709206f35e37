/*
 * Draws the player's generated items as list rows. Each row shows an E marker for an equipped
 * item, the base item's picture, and its localized base name followed by either the use count or
 * the +N bonus. Rows are read by position from the list passed in at construction.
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

public class GenerateItemListAdapter extends ArrayAdapter<GenerateItem> {
    private int mResource;
    private List<GenerateItem> mItems;
    private LayoutInflater mInflater;

    public GenerateItemListAdapter(Context context, int resource, List<GenerateItem> items) {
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
            // A recycled row is reused as it is; the marker, picture and name are all set again
            // below, so nothing from its previous item remains.
            view = convertView;
        }else {
            view = mInflater.inflate(mResource, null);
        }
        view.setBackgroundResource(R.drawable.listview_item);

        GenerateItem item=mItems.get(position);

        //手放・装備のアイコンを設定
        TextView itemequip = (TextView)view.findViewById(R.id.itemequip);
        TextView itemname = (TextView)view.findViewById(R.id.itemname);
        ImageView itemimage = (ImageView)view.findViewById(R.id.itemimage);

        itemname.setSingleLine();
        itemname.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        itemequip.setSingleLine();
        itemequip.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        if(item.isEquip){
            itemequip.setText("E");
        }else{
            itemequip.setText("");
        }
        itemimage.setBackgroundResource(item.baseItem.pict);

        // The text is rebuilt from the base item rather than from item.name, so the +N suffix that
        // item.name already carries is added only once.
        String strMessage=StringMaster.Message.getString(item.baseItem.name);
        // A multi-use item shows its current count, for example Name(4) when usecount is 4.
        // Otherwise a bonus of 2 shows as Name+2, and the name appears bare when there is neither.
        if(item.baseItem.usecount>1){
            strMessage+="(" + Integer.toString(item.usecount) + ")";
        }else if(item.additionalVal>0){
            strMessage+="+" + Integer.toString(item.additionalVal);
        }

        itemname.setText(strMessage );
        return view;
    }
}
