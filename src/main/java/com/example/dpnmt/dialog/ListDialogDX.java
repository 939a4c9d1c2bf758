/*
 * Single-choice list dialog: each string from the caller's list becomes a TestBean row, with the
 * first row selected from the start. Tapping a row makes it the only selected one and stores its
 * text in title. Tapping the confirm view hands the current title to the registered listener.
 * Because the listener is read at click time, it can be registered after construction. Only the
 * four-argument constructor supplies strings; the others show an empty list.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ListAdapterDX;
import com.example.dpnmt.bean.TestBean;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.ArrayList;
import java.util.List;

public class ListDialogDX extends RxDialog {

    /**
     * Starts as an empty list, so constructors that never assign it build an empty dialog rather
     * than failing in initview.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Text of the currently selected row. It is set to the first entry during setup and stays ""
     * when the list is empty, so confirming then reports "".
     */
    String title = "";
    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    TextView tv_title;
    TextView tv_sure;

    public TextView getTv_title() {
        return tv_title;
    }

    /**
     * Safe to call right after construction, because every constructor runs initview, which binds
     * tv_title.
     */
    public void setTv_title(String s) {
        tv_title.setText(s);
    }

    public TextView getTv_sure() {
        return tv_sure;
    }

    public void setTv_sure(String s) {
        tv_sure.setText(s);
    }

    public ListDialogDX(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListDialogDX(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }


    public ListDialogDX(Context context) {
        super(context);
        initview();
    }

    public ListDialogDX(Context context, float alpha, int gravity, List<String> mList) {
        super(context, alpha, gravity);
        this.mList = new ArrayList<>();
        // The caller's list is kept as the same object and read once in initview; a null list
        // would fail at mList.size().
        this.mList = mList;
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_dialog_dx, null);
        RecyclerView rl = view.findViewById(R.id.recyclerview);
        tv_title = view.findViewById(R.id.tv_title);
        tv_sure = view.findViewById(R.id.tv_sure);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl.setLayoutManager(manager);
        rl.setHasFixedSize(true);
        ListAdapterDX ListAdapterDX = new ListAdapterDX();
        rl.setAdapter(ListAdapterDX);
        List<TestBean> list = new ArrayList<>();
        // Selecting index 0 and copying its text into title means confirming without any tap
        // reports the first entry.
        for (int i = 0; i < mList.size(); i++) {
            String s = mList.get(i);
            TestBean testBean = new TestBean(s);
            if (i == 0) {
                testBean.setSelected(true);
                title = s;
            }
            list.add(testBean);
        }
        ListAdapterDX.setNewData(list);
        ListAdapterDX.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other row's flag so that at most one row is selected, and records
                // the tapped row's text.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelected(true);
                        title = list.get(i).getName();
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                // A full refresh is used because two rows change, the old selection and the new
                // one.
                ListAdapterDX.notifyDataSetChanged();
            }
        });
        setContentView(view);
        // The confirm tap does not close the dialog itself. If no listener is registered, the tap
        // does nothing.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAddressPickerSureListener != null) {
                    mOnAddressPickerSureListener.onSureClick(title);
                }
            }
        });

    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }


    /**
     * 点击确定按钮回调接口
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String item);
    }

}
