/*
 * Paged help screen that shows one title and text pair per page, for pages 0 to PAGE_MAX. Next and
 * Prev change mPage within those bounds and call updateView, which redraws the text, scrolls back
 * to the top and greys out whichever button cannot move further. All views are looked up in
 * onViewCreated before the first updateView call, because updateView uses every one of them. The
 * host must implement ExplainFragmentListener, which receives the close request.
 */
package factory.bluesky.simplerogue;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 説明画面
 *
 */
public class ExplainFragment extends Fragment
{
    // メンバ変数
    ExplainFragmentListener listener;

    ScrollView mScrollView;
    TextView   mTextTitle;
    Button     mButtonNext;
    Button     mButtonPrev;
    Button     mButtonClose;
    TextView   mTextDesc;

    /**
     * Current page index, from 0 to PAGE_MAX inclusive. It is reset to 0 each time the view is
     * created.
     */
    int mPage;

    /**
     * Set in onAttach; the cast requires the host to be a MainActivity.
     */
    MainActivity mMain;


    /**
     * Activityとの連携をとる
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Fails at attach time if the host cannot receive the close callback.
        if( !( activity instanceof ExplainFragmentListener ))
        {
            throw new UnsupportedOperationException("Listener is not Implementation.");
        }
        listener = (ExplainFragmentListener)activity;
        mMain = (MainActivity)getActivity();
    }

    /**
     * フラグメント生成
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_explain, container, false);
        return rootView;
    }

    /**
     * フラグメント生成後に行う処理
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // ページ数初期化
        mPage = 0;

        // キャプション設定
        final TextView textCaption = (TextView)view.findViewById(R.id.textExplainCaption);
        textCaption.setText( StringMaster.Message.getString(StringMaster.Message.Explain_Description) );

        // キャプション画像設定
        ImageView imageCaption = (ImageView)view.findViewById(R.id.imageExplainAlchemist);
        imageCaption.setImageResource( R.drawable.alchemist_face );

        // 次へボタン
        mButtonNext = (Button)view.findViewById(R.id.buttonExplainNext);
        mButtonNext.setText(StringMaster.Message.getString(StringMaster.Message.Explain_ButtonNext));
        mButtonNext.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v)
           {
                // Clicks on the last page are ignored, so mPage never exceeds PAGE_MAX and the
                // switch in updateView always finds a case.
                if( mPage < PAGE_MAX )
                {
                    mPage++;
                    updateView();
                }
           }
        });

        // 前へボタン
        mButtonPrev = (Button)view.findViewById(R.id.buttonExplainPrev);
        mButtonPrev.setText(StringMaster.Message.getString(StringMaster.Message.Explain_ButtonPrev));
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Clicks on the first page are ignored, so mPage never goes below 0.
                if( mPage > 0 )
                {
                    mPage--;
                    updateView();
                }
            }
        });

        // 閉じるボタン
        mButtonClose = (Button)view.findViewById(R.id.buttonExplainClose);
        mButtonClose.setText(StringMaster.Message.getString(StringMaster.Message.General_ButtonClose));
        mButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                // Closing is delegated to the host; the fragment does not remove itself.
                listener.onExplainFragmentClose();
            }
        });

        // スクロール
        mScrollView = (ScrollView)view.findViewById(R.id.scrollExplain);

        // 説明文
        mTextTitle = (TextView)view.findViewById(R.id.textExplainTitle);
        // These lookups must finish before the updateView call below, which writes to both text
        // views and to mScrollView.
        mTextDesc = (TextView)view.findViewById(R.id.textExplainDesc);

        // ビューを更新
        updateView();
    }


    /**
     * ページのビューを更新する
     */
    private void updateView()
    {
        // A translucent grey overlay marks Prev as inactive on page 0. Clearing the filter
        // restores the normal look once the page moves forward.
        if( mPage == 0 )
        {
            mButtonPrev.getBackground().setColorFilter(0xAA808080, PorterDuff.Mode.SRC_OVER);
        }
        else
        {
            mButtonPrev.getBackground().clearColorFilter();
        }

        // The same overlay marks Next as inactive on the last page. For example, stepping from
        // page 8 to 9 greys Next and clears Prev.
        if( mPage == PAGE_MAX )
        {
            mButtonNext.getBackground().setColorFilter(0xAA808080, PorterDuff.Mode.SRC_OVER);
        }
        else
        {
            mButtonNext.getBackground().clearColorFilter();
        }

        // Each page opens at the top, not at the scroll position left by the previous page.
        mScrollView.scrollTo(0, 0);

        // Page n shows Explain_Title{n} and Explain_Text{n}. Adding a page needs a new case here
        // and a larger PAGE_MAX.
        switch( mPage)
        {
            case 0:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title0) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text0) );
                break;
            case 1:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title1) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text1) );
                break;
            case 2:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title2) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text2) );
                break;
            case 3:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title3) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text3) );
                break;
            case 4:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title4) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text4) );
                break;
            case 5:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title5) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text5) );
                break;
            case 6:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title6) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text6) );
                break;
            case 7:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title7) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text7) );
                break;
            case 8:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title8) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text8) );
                break;
            case 9:
                mTextTitle.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Title9) );
                mTextDesc.setText( StringMaster.Message.getString( StringMaster.Message.Explain_Text9) );
                break;
            default:
                break;
        }
    }

    // ページ数最大
    public static final int PAGE_MAX = 9;


    /**
     * Fragmentからコールするリスナー
     */
    public interface ExplainFragmentListener
    {
        void onExplainFragmentClose();
    }
}
