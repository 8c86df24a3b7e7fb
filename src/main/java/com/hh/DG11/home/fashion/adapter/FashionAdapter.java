/*
 * Binds each recommended entry to a row with an image and a title split into up to two lines, and
 * opens the entry's page in a web view when the row is tapped. The list is the caller's own, so
 * the adapter shows whatever the caller has added once it is notified.
 */
package com.hh.DG11.home.fashion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.fashion.model.FashionResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FashionAdapter extends RecyclerView.Adapter<FashionAdapter.MyViewHolder>  {
    private final Context mContext;
    private final List<FashionResponse.ObjBean.DataBean> mDatas;
    private final LayoutInflater inflater;

    public FashionAdapter(Context context, List<FashionResponse.ObjBean.DataBean> mDatas){
        this.mContext=context;
        this.mDatas=mDatas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.nameTwoContainer.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(mContext,mDatas.get(position).recommendedPiclink,holder.iconImage);

        // The title is split at the tag marker: "Shoes</br>Bags" gives "Shoes" and "Bags", while
        // "Shoes" or "Shoes</br>" gives one part, since split drops trailing empty strings, and
        // the second line is then hidden.
        String[] title = mDatas.get(position).recommendedTitle.split("</br>");
        holder.firstNameText.setText(title[0]);
        // Both branches set visibility, so a reused holder never keeps a second line from an
        // earlier row.
        if (title.length > 1 && StringUtils.isNotEmpty(title[1])){
            holder.secondNameText.setVisibility(View.VISIBLE);
            holder.secondNameText.setText(title[1]);
        }else {
            holder.secondNameText.setVisibility(View.GONE);
        }

        // The listener captures this bind's position and reads the entry from the shared list at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event carries the entry id only when the id is non-empty;
                // otherwise the same event is sent without a value.
                if ( StringUtils.isNotEmpty(mDatas.get(position).recommendedId)) {
                    MobclickAgent.onEvent(mContext, "home_FashionList_click",mDatas.get(position).recommendedId);
                }else {
                    MobclickAgent.onEvent(mContext, "home_FashionList_click");
                }
                // Opens the entry's page link with a fixed title, the entry id and its shareable
                // flag.
                WebViewActivity.newInstance(mContext, "recommendedDaily",
                        mDatas.get(position).recommendedPagelink,"旅行购时尚", mDatas.get(position).recommendedId,
                        mDatas.get(position).shareable);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item_fashion,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iconImage;
        //Container
        LinearLayout nameTwoContainer;
        TextView firstNameText,secondNameText;

        public MyViewHolder(View itemView) {
            super(itemView);
            iconImage=(ImageView) itemView.findViewById(R.id.icon_fashion);
            //第一个名字+第二个名字
            nameTwoContainer= (LinearLayout) itemView.findViewById(R.id.fashionNameTwo);
            firstNameText= (TextView) itemView.findViewById(R.id.fashion1Name);
            secondNameText= (TextView) itemView.findViewById(R.id.fashion2Name);
        }
    }
}
