/*
 * Collects a six-digit payment password through an on-screen keypad and hands it to a registered
 * listener. initview inflates the layout and wires a link that opens a web page for changing the
 * password, a back button that cancels, the keypad and the dot display. Keypad presses append to
 * or trim the ps buffer, and onTotalNum redraws the display from the buffer's length. Cancelling
 * does not clear ps, so the buffer carries over between shows unless setPs resets it.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.password.view.KeyBoardView;
import com.example.mylibrary.password.view.PsView;
import com.vondear.rxui.view.dialog.RxDialog;

public class MMDialog extends RxDialog {
    private MyOnClickListener mMyOnClickListener;
    /**
     * Digits entered so far, zero to six characters; shared by the keypad callbacks and setPs.
     */
    String ps = "";

    public MMDialog(Context context) {
        super(context);
        initview();
    }

    public MMDialog(Context context, float alpha, int theme) {
        super(context, alpha, theme);
        initview();
    }

    public MMDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public MMDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_szzfmm, null);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        TextView back = (TextView) view.findViewById(R.id.tv_czmm);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes Cofig.XGMM and a title to DataUtils.web; the dialog stays open.
                DataUtils.web(mContext, Cofig.XGMM, "修改支付密码");
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the dialog; the digits in ps are kept.
                cancel();
            }
        });
        final PsView psView = (PsView) view.findViewById(R.id.ps_view);
        KeyBoardView keyBoard = (KeyBoardView) view.findViewById(R.id.key_board);
        // Twelve key labels, written in rows of three; the last one is "backspace".
        keyBoard.setKeyBoardData(new String[]{
                "1", "2", "3",
                "4", "5", "6",
                "7", "8", "9",
                "", "0", "backspace"
        });
        // setAdapter needs the measured width, which exists only after layout; the listener
        // removes itself so it runs once.
        psView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                psView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                psView.setAdapter(psView.getWidth());
            }
        });
        keyBoard.setOnKeyBoardItemClickListener(new KeyBoardView.OnKeyBoardItemClickListener() {
            @Override
            public void onNumItemClick(View view, String num) {
                // Presses beyond six digits are dropped: with "12345" the next digit makes
                // "123456" and fires the callback, and a seventh press changes nothing.
                if (ps.length() < 6) {
                    ps = ps + num;
                    // setMyOnClickListener must be called before six digits are entered, or this
                    // dereferences null. The callback fires once, on the digit that makes six;
                    // further digits are not added to the buffer.
                    if (ps.length() == 6) {
                        mMyOnClickListener.Click(ps);
                    }
                }

            }

            @Override
            public void onBackSpaceClick(View view) {
                // Backspace on an empty buffer does nothing.
                if (ps.length() >= 1) {
                    ps = ps.substring(0, ps.length() - 1);
                }
            }

            @Override
            public void onTotalNum(View view) {
                // The display gets only the count of digits, never the digits themselves, and is
                // redrawn only here.
                psView.notifyDataSetChangedPs(ps.length());
            }
        });
        setContentView(view);
    }

    public void setMyOnClickListener(MyOnClickListener mMyOnClickListener) {
        this.mMyOnClickListener = mMyOnClickListener;

    }

    /**
     * Sets the buffer directly, for example setPs("") to start over; the dot display is not
     * redrawn by this call.
     */
    public void setPs(String ps) {
        this.ps = ps;
    }

    /**
     * Click receives the six-digit string.
     */
    public interface MyOnClickListener {
        public void Click(String str);
    }
}
