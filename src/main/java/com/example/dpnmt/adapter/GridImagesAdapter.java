/*
 * Shows picked media in a grid, with a trailing add cell while fewer than selectMax items are
 * present. Each media cell shows a thumbnail, a delete button and an upload state. Binding a media
 * that is neither uploaded (isChecked) nor in flight starts an upload through getSCYHTX. This
 * happens right away for uncut media, and only on a tap for cut media. The upload answer changes
 * the LocalMedia itself: on success its path becomes the returned server value and it is marked
 * checked, and on failure cut is set. uploaded() then clears it from the in-flight list and
 * rebinds its row by its current index.
 */
package com.example.dpnmt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTPSC;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.tools.DataUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GridImagesAdapter extends RecyclerView.Adapter<GridImagesAdapter.ViewHolder> {
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * setList keeps the caller's list itself, not a copy, so deletions made here also remove items
     * from the caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With the default of 9 the add cell disappears once nine items are present.
     */
    private int selectMax = 9;
    /**
     * The media whose upload is on its way. A row bound again meanwhile waits for that answer
     * instead of sending the file again.
     */
    private final List<LocalMedia> uploading = new ArrayList<>();

    private Context context;
    private LayoutInflater mInflater;
    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE marks a media cell; both use the same
     * layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected OnItemClickListener mItemClickListener;

    public GridImagesAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * This does not notify the RecyclerView, so the caller refreshes after replacing the list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One extra cell is added for "add" while below the limit. For example, 3 items with max 9
        // gives 4 cells, the last being the add cell. 9 items gives 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_images, parent, false);
        GridImagesAdapter.ViewHolder viewHolder = new GridImagesAdapter.ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add cell always sits just after the last media, at index list.size(). When the list
        // is full no position reaches that index.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Holders are recycled between the two kinds, so the add cell hides the progress bar,
            // the delete button and the state text, which a media cell may have shown.
            viewHolder.mImg.setImageResource(R.mipmap.icon_sctp);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.progressbar.setVisibility(View.GONE);
            viewHolder.ll_del.setVisibility(View.GONE);
            viewHolder.tv_state.setVisibility(View.GONE);
        } else {
            // This undoes the hiding done by the add-cell branch for a recycled holder.
            viewHolder.tv_state.setVisibility(View.VISIBLE);
            viewHolder.progressbar.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read when the tap happens, not at bind, so it stays right after
                    // earlier rows were removed.
                    int index = viewHolder.getAdapterPosition();
                    // 位置可能为-1，需判断以免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds every later cell so that the list.get(position) each one did at
                        // bind time matches the shifted list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Picks the file to show. Cut and not compressed uses the cut path. Any compressed
            // media uses the compressed path. Everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            Logger.d(path);
            // Audio media get a fixed placeholder image; every other type is loaded by Glide from
            // the chosen path.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                // Centre-cropped, with a colour placeholder while loading, and cached on disk in
                // every form Glide supports.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
            // Checked means the upload succeeded, so the progress bar is hidden and success is
            // shown.
            if (media.isChecked()) {
                viewHolder.progressbar.setVisibility(View.GONE);
                viewHolder.tv_state.setText("上传成功");
            } else if (uploading.contains(media)) {
                viewHolder.tv_state.setText("上传中");
            } else {
                // Cut media, including any whose earlier upload failed, wait for a tap on the
                // state text. The retry sends getPath(), not the compressed path.
                if (media.isCut()) {
                    viewHolder.tv_state.setVisibility(View.VISIBLE);
                    viewHolder.tv_state.setText("点我重新上传");
                    viewHolder.tv_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSCYHTX(media.getPath(), viewHolder.progressbar, viewHolder.tv_state, media);
                        }
                    });

                } else {
                    // Uncut media upload as soon as they are bound, sending the compressed path.
                    // getSCYHTX marks them in flight, so the next bind does not send them again.
                    getSCYHTX(media.getCompressPath(), viewHolder.progressbar, viewHolder.tv_state, media);
                }

            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Caches the four child views of item_filter_images for one cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_state;
        ProgressBar progressbar;


        public ViewHolder(View view) {
            super(view);
            progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            tv_state = view.findViewById(R.id.tv_state);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);

        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 上传晒单
     *
     * @param path
     * @param progressbar
     */
    public void getSCYHTX(String path, ProgressBar progressbar, TextView tv_state, LocalMedia media) {
        // The media is marked in flight before the request goes out, so a rebind that happens
        // while waiting shows "上传中" instead of starting another upload.
        progressbar.setVisibility(View.VISIBLE);
        tv_state.setText("上传中");
        uploading.add(media);
        // The File is built from a directory part and a file name part, both taken from path by
        // DataUtils.
        File fp = new File(DataUtils.getFileUri(path), DataUtils.getFileName(path));
        // Multipart POST to the uploadOrderImage endpoint, carrying the token, the device value
        // and the file under the field "file".
        OkHttpUtils.post()
                .url(Cofig.url("uploadOrderImage"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addFile("file", DataUtils.getFileName(path), fp)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network error sets cut, so when the row is rebound it offers the
                        // manual retry instead of uploading again on its own.
                        media.setCut(true);
                        Logger.e(DataUtils.dataIsEmpty(e.getMessage()));
                        uploaded(media);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Logger.d(response);
                        // The body is parsed into ApiTPSC with fastjson. On success the returned
                        // data string replaces the media's path, and the media is marked checked.
                        ApiTPSC data = JSON.parseObject(response, ApiTPSC.class);
                        if (data.isSuccess()) {
                            Logger.d(data.getData());
                            media.setPath(data.getData());
                            media.setChecked(true);
                        } else {
                            // On failure cut is set, so the bind offers the manual retry.
                            media.setCut(true);
                        }
                        // Called on both outcomes, so the in-flight mark is always dropped and the
                        // row always shows the result.
                        uploaded(media);
                    }
                });
    }

    /**
     * The answer for media has come: its row, wherever it is now, is bound again to show the
     * result (or the retry), and no other row is touched.
     */
    private void uploaded(LocalMedia media) {
        // Removed before the row is refreshed, so the rebind sees the final state instead of "in
        // flight".
        uploading.remove(media);
        // The index is looked up now because deletions may have moved the media. It is -1 if the
        // media was deleted meanwhile, and then no row is refreshed.
        int index = list.indexOf(media);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
