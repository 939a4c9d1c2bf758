/*
 * Read-only list dialog: the four-argument constructor stores the caller's GoodsTextsBean list,
 * and initview hands it to a ListGGAdapter inside a vertical RecyclerView. A close icon dismisses
 * the dialog. The other constructors leave mList null and pass it to the adapter as is.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ListGGAdapter;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.ArrayList;
import java.util.List;

public class ListGGDialog extends RxDialog {
    List<ApiPTSPXQ.GoodsTextsBean> mList;
    public ListGGDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListGGDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }


    public ListGGDialog(Context context) {
        super(context);
        initview();
    }

    public ListGGDialog(Context context, float alpha, int gravity, List<ApiPTSPXQ.GoodsTextsBean> mList) {
        super(context, alpha, gravity);
        this.mList = new ArrayList<>();
        // Keeps the caller's list as the same object; it is handed to the adapter once, in
        // initview.
        this.mList = mList;
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_gg_dialog, null);
        RecyclerView rl = view.findViewById(R.id.recyclerview);
        ImageView iv_finish=view.findViewById(R.id.iv_finish);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        rl.setHasFixedSize(true);
        ListGGAdapter ListGGAdapter = new ListGGAdapter();
        rl.setAdapter(ListGGAdapter);

        // The adapter receives the list only here, at construction time.
        ListGGAdapter.setNewData(mList);

        // The close icon is the dialog's own way out; it calls dismiss() directly.
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);


    }
}
