/*
 * Binds posts into a staggered grid. Each cell shows the author's avatar and nickname, the
 * Base64-encoded post text decoded for display, and the first picture. Cell height is one of two
 * heights precomputed from the screen width, chosen by whether the first picture is marked long.
 * Tapping a cell posts the post id on the default EventBus under "OPEN_DETAIL_PAGE" for a
 * subscriber to open the detail page.
 */
package com.hh.DG11.secret.topic.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.SecretTopicResponseBean;
import com.hh.DG11.secret.topic.holder.SecretTopicBodyHolder;
import com.hh.DG11.utils.DeviceUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SecretTopicBodyAdapter extends
        RecyclerView.Adapter<SecretTopicBodyHolder> {

    private final Context context;
    private ArrayList<SecretTopicResponseBean.ObjBean.GlobalExposureListBean.DataBean> mDataList;

    public SecretTopicBodyAdapter(Context context, ArrayList<SecretTopicResponseBean.ObjBean.GlobalExposureListBean.DataBean> mDataList) {
        this.mDataList = mDataList;
        this.context = context;
        int maxWidth = DeviceUtils.getScreenWidth(context);
        // Both heights start from half the width left after 30dp and then add 70dp. Short cells
        // use that half, long cells use 3/2 of it. At 1080px wide and 3x density, 30dp is 90px and
        // 70dp is 210px, so shortPicH = 990/2 + 210 = 705. longPicH = 990/2/2*3 + 210 = 247*3 +
        // 210 = 951, with integer division truncating 495/2 to 247.
        shortPicH = (maxWidth - (int) DeviceUtils.dpToPixel(context, 30)) / 2 + (int) DeviceUtils.dpToPixel(context, 70);
        longPicH = (maxWidth - (int) DeviceUtils.dpToPixel(context, 30)) / 2 / 2 * 3 + (int) DeviceUtils.dpToPixel(context, 70);
    }

    public ArrayList<SecretTopicResponseBean.ObjBean.GlobalExposureListBean.DataBean> getData() {
        return mDataList;
    }

    /**
     * These fields are final yet assigned in the constructor above, which Java allows wherever the
     * declaration sits.
     */
    private final int shortPicH, longPicH;

    @NonNull
    @Override
    public SecretTopicBodyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecretTopicBodyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_content, parent, false));
    }

    /**
     * Swaps only the list reference; no notify is issued.
     */
    public void setData(ArrayList<SecretTopicResponseBean.ObjBean.GlobalExposureListBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public void onBindViewHolder(@NonNull SecretTopicBodyHolder holder, int position) {
        final SecretTopicResponseBean.ObjBean.GlobalExposureListBean.DataBean item = mDataList.get(position);
        // The cast requires the grid to use a StaggeredGridLayoutManager. The height is written
        // into the existing params object, so it applies when the recycled cell is next measured.
        StaggeredGridLayoutManager.LayoutParams layoutParam = (StaggeredGridLayoutManager.LayoutParams) holder.mRlContainer.getLayoutParams();
        // Each item needs at least one picture, because element 0 is read both for the height and
        // for the image.
        layoutParam.height = item.getPicInfoList().get(0).isLongPic() ?
                longPicH : shortPicH;
        holder.mTvName.setText(item.getUserInfo().getNickName());
        // new String(bytes) uses the platform default charset, which is UTF-8 on Android.
        holder.mTvContent.setText(new String(Base64.decode(item.getContent(), Base64.DEFAULT)));
        Glide.with(context).load(item.getUserInfo().getHeadicon()).apply(new RequestOptions().circleCrop()).into(holder.mIvHeadPic);
        Glide.with(context).load(item.getPicInfoList().get(0).getPicUrl()).apply(new RequestOptions().centerCrop()).into(holder.mIvPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is captured as final, so the id posted is that of the item bound here.
                EventBus.getDefault().post(item.getId(), "OPEN_DETAIL_PAGE");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
