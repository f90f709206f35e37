/*
 * Dialog with OK and Cancel buttons that reports the pressed button to a DialogListener and then
 * closes itself. newInstance packs the title and message into the fragment's argument Bundle. The
 * caller must attach a listener with setDialogListener before a button can be pressed, because
 * both click handlers call it directly. onCreate applies the dialog theme, onCreateDialog blocks
 * dismissal by touches outside, and onViewCreated wires the buttons.
 */
package factory.bluesky.simplerogue;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class CommonDialogFragment extends DialogFragment {

    // 呼び出し元のリスナー
    private DialogListener listener = null;

    /**
     * インスタンス取得
     */
    public static CommonDialogFragment newInstance(String title, String message)
    {
        CommonDialogFragment frag = new CommonDialogFragment();

        Bundle bundle = new Bundle();
        // Values stored in the arguments Bundle are kept when the framework recreates the
        // fragment, unlike constructor parameters.
        bundle.putString("title", title);
        bundle.putString("message", message);
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // スタイル指定
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // キャンセル無効
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View content = inflater.inflate(R.layout.commondialog_content, null);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((TextView)view.findViewById(R.id.textDialogMessage)).setText( "asdasda" );

        Button buttonOk = (Button)view.findViewById(R.id.buttonDialogOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                // The listener is notified before dismiss(), so the caller sees the choice while
                // the dialog is still showing.
                listener.onPositiveClick();
                dismiss();
            }
        });

        Button buttonCancel = (Button)view.findViewById(R.id.buttonDialogCancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                listener.onNegativeClick();
                dismiss();
            }
        });
    }




    /**
     * コンポーネントからのイベントを通知し、
     */
    public void setDialogListener(DialogListener listener){
        // Replaces any earlier listener; only one receives the button events.
        this.listener = listener;
    }

    /**
     * リスナー解除
     */
    public void removeDialogListener(){
        // After this call the buttons have no listener to notify, so a listener must be set again
        // before the dialog is shown.
        this.listener = null;
    }
}
