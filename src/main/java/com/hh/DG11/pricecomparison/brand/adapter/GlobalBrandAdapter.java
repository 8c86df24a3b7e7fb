/*
 * Shows brands grouped by index key, one row per group. A group whose index is "HOT" appears as a
 * two-column grid of at most six brands; every other group appears as a full vertical list under
 * its index text. The hot grid pages through its brands with changeList, and one shared cursor
 * advances on each bind, each tap of the hot view and each five-second Handler tick. Paging
 * refills the same list object the GlobalBrandHotAdapter was built with, then notifies that
 * adapter. Clicks from the inner adapters are passed on to onItemHotClick or onItemClick of the
 * listener given to setOnItemClickListener.
 */
package com.hh.DG11.pricecomparison.brand.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GlobalBrandAdapter extends RecyclerView.Adapter<GlobalBrandAdapter.MyViewHolder> {

    private final List<GlobalBrandListResponse> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Position in the hot group's brand list where the next page starts; every call to changeList
     * reads and moves it, so binds, taps and timer ticks all advance the same cursor.
     */
    private int index = 0;
    /**
     * Page size for the hot grid; a group with fewer brands than this is returned whole by
     * changeList and never paged.
     */
    private final int lengh = 6;
    /**
     * Hot adapter created by the latest bind of the hot row; the timer and the hot view's click
     * handler notify it after refilling the page list.
     */
    private GlobalBrandHotAdapter globalBrandHotAdapter;

    public GlobalBrandAdapter(Context context, List<GlobalBrandListResponse> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    // Returns the next page of up to lengh brands, wrapping around to the start of the list
    private List<GlobalBrandListResponse.ObjBean> changeList(int ik) {
        List<GlobalBrandListResponse.ObjBean> newList = new ArrayList<>();
        // With fewer than lengh brands the whole group is returned and index is left as it is.
        if (mDatas.get(ik).obj.size() < lengh) {
            newList.addAll(mDatas.get(ik).obj);
        } else {

            // Example with 8 brands and index 0: the loop adds items 0..5 and leaves index at 6;
            // the next call adds 6 and 7, wraps, then adds 0..3, returning 6,7,0,1,2,3 with index
            // at 4. With exactly 6 brands each call returns all six and ends with index at 0.
            for (int j = index; j < mDatas.get(ik).obj.size() && newList.size() < lengh; j++) {
                index++;
                newList.add(mDatas.get(ik).obj.get(j));
                if (j == mDatas.get(ik).obj.size() - 1) {
                    // Setting j to -1 lets the loop's j++ restart at 0, so the page continues from
                    // the start of the list; the size check still ends the loop once lengh items
                    // are collected.
                    j = -1;
                    index = 0;
                }

            }
        }
        return newList;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * adapter; every row's timer runs through this one handler.
     */
    Handler handler = new Handler();

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * item点击回调
         */
        void onItemClick(String englishName, String brandName, String brandId);

        void onItemHotClick(String englishName, String brandName, String brandId);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.imgView.setVisibility(View.VISIBLE);
        // Captured by the timer and the hot view click below; for the hot row this is the very
        // list the hot adapter displays.
        List<GlobalBrandListResponse.ObjBean> newList = new ArrayList<>();

        // index holds the group key; only the literal "HOT" selects the paged grid, and a group
        // with no brands hides its whole row in either branch.
        if (mDatas.get(position).index.equals("HOT")) {
            if (mDatas.get(position).obj.size() > 0) {
                holder.nameView.setText("热门品牌");
                holder.hotView.setVisibility(View.VISIBLE);
                // The decoration is added only on the first bind of this row, so repeated binds do
                // not stack extra spacing.
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                if (holder.recyclerView.getItemDecorationCount() == 0) {
                    holder.recyclerView.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.bg_color), 8, 8));
                }
                // Binding consumes a page from the cursor, so each rebind of the hot row moves the
                // grid forward by one page.
                newList.addAll(changeList(position));
                globalBrandHotAdapter = new GlobalBrandHotAdapter(mContext, newList);
                holder.recyclerView.setAdapter(globalBrandHotAdapter);
                globalBrandHotAdapter.notifyDataSetChanged();

                globalBrandHotAdapter.setOnItemClickListener(new GlobalBrandHotAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String englishName, String brandName, String brandId) {
                        // Hot-grid taps go to onItemHotClick instead of onItemClick, so the
                        // listener can tell which part of the screen was tapped.
                        mItemClickListener.onItemHotClick(englishName, brandName, brandId);
                    }
                });
            } else {
                holder.rootLayout.setVisibility(View.GONE);
            }
        } else {
            if (mDatas.get(position).obj.size() > 0) {
                holder.nameView.setText(mDatas.get(position).index);
                holder.hotView.setVisibility(View.GONE);
                // Non-hot groups show every brand in the group, one per line, with no paging.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                GlobalBrandItemAdapter globalBrandItemAdapter = new GlobalBrandItemAdapter(mContext, mDatas.get(position).obj);
                holder.recyclerView.setAdapter(globalBrandItemAdapter);
                globalBrandItemAdapter.notifyDataSetChanged();
                globalBrandItemAdapter.setOnItemClickListener(new GlobalBrandItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String englishName, String brandName, String brandId) {
                        mItemClickListener.onItemClick(englishName, brandName, brandId);
                    }
                });
            } else {
                holder.rootLayout.setVisibility(View.GONE);
            }

        }

        // Runs for every bound row, but only changes anything for the hot row once a hot adapter
        // exists; it then reschedules itself every 5 seconds and keeps going until the handler's
        // posts are cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // position is the one captured at bind time; when this check fails, no further
                // post is made and this row's loop ends.
                if (globalBrandHotAdapter != null && mDatas.get(position).index.equals("HOT")) {
                    List<GlobalBrandListResponse.ObjBean> changeList = changeList(position);
                    if (changeList.size() > 0) {
                        // Clearing and refilling keeps the list reference the hot adapter holds,
                        // so a notify is enough to show the new page.
                        newList.clear();
                        newList.addAll(changeList);
                        Log.e("gbfdsgbkjfdsgj", newList.size() + "==" + newList);
                        globalBrandHotAdapter.notifyDataSetChanged();
                    }

                    handler.postDelayed(this, 5 * 1000);

                }

            }
        }, 5 * 1000);

        // Shows the next page at once; it moves the same cursor as the timer, so a tap also shifts
        // what the next tick shows.
        holder.hotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GlobalBrandListResponse.ObjBean> changeList = changeList(position);
                if (changeList.size() > 0) {
                    newList.clear();
                    newList.addAll(changeList);
                }

                globalBrandHotAdapter.notifyDataSetChanged();

            }
        });


    }

    @Override
    public GlobalBrandAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        //通过LayoutInflater的from()方法获取一个LayoutInflater的实例
        //再通过inflate()方法加载item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recyclerview_item_price_comparison_fragment_global_brand, parent, false);
        return new GlobalBrandAdapter.MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView nameView;
        TextView imgView;
        TextView hotView;
        SwipeMenuRecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            rootLayout = (LinearLayout) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_ll);
            nameView = (TextView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_name);
            imgView = (TextView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_img);
            hotView = (TextView) view.findViewById(R.id.recycler_item_price_comparison_fragment_global_brand_hot);
            recyclerView = view.findViewById(R.id.reycler_item_price_comparison_fragment_global_brand);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only at the
        // position it was made for, and a row keeps its own inner layout manager, decoration and
        // adapter.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Rebinding every row after reattach posts fresh timers to replace those cleared
                // on detach.
                notifyDataSetChanged();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A null token removes every pending callback and message on this handler, which
                // stops every row's timer loop at once.
                handler.removeCallbacksAndMessages(null);
            }
        });
    }
}
