/*
 * Shows a list of FriendsInfo messages inside SystemMessageFragment, rendering each row either as
 * a friend request (avatar, sender, name and accept status) or as a plain text message. getView
 * decides the row form by whether the item has a user id. The accept button calls msgOperateJson,
 * which sends the accept to the server. On success it marks the item as accepted, calls updateRead
 * on the fragment's sysAdapter at indexPosition, and redraws the list. The constructors store the
 * caller's list reference itself, so the caller's list sees any change made here, and the reverse.
 */
package com.hh.DG11.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.message.fragment.SystemMessageFragment;
import com.hh.DG11.modle.FriendsInfo;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class My_Sys_Message_Two_Adapter extends BaseAdapter {
    /**
     * Owning fragment. It supplies resources, the activity used for the token and the network
     * request, and the sysAdapter that is told when a message has been handled.
     */
    private SystemMessageFragment context;
    ArrayList<FriendsInfo> fList = new ArrayList<FriendsInfo>();
    boolean hasNext = true;

    private ImageLoader universalimageloader;
    /**
     * Index of this message group in the fragment's sysAdapter, passed to updateRead after a
     * successful accept.
     */
    private int indexPosition;

    public My_Sys_Message_Two_Adapter(ArrayList<FriendsInfo> fList,SystemMessageFragment context, int indexPosition){
        this.fList = fList;
        this.context = context;
        this.indexPosition=indexPosition;
        universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
    }

    /**
     * Same as the first constructor, except that it also sets hasNext.
     */
    public My_Sys_Message_Two_Adapter(ArrayList<FriendsInfo> fList,SystemMessageFragment context, boolean hasNext,int indexPosition){
        this.fList = fList;
        this.context = context;
        this.hasNext = hasNext;
        this.indexPosition=indexPosition;
        universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
    }
    @Override
    public int getCount() {
        return fList.size();
    }
    @Override
    public Object getItem(int position) {
        return fList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }
    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, and getView switches between its two sections by visibility
        // instead of by view type.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A row is inflated only when no recycled view is offered. The ViewHolder kept as the tag
        // spares the findViewById lookups on reuse.
        if (convertView == null) {
            convertView = View.inflate(JessicaApplication.getContext(),R.layout.my_sys_message_two_itemr, null);
            viewHolder = new ViewHolder();
            viewHolder.send_friends_icon=(CircleImageView) convertView.findViewById(R.id.send_friends_icon);//头像
            viewHolder.btn_okok_la=(TextView) convertView.findViewById(R.id.btn_okok_la);//接受
            viewHolder.sys_frides_send = (TextView) convertView.findViewById(R.id.sys_frides_send);  //来自
            viewHolder.sys_frides_send_beizu = (TextView) convertView.findViewById(R.id.sys_frides_send_beizu);//备注
            viewHolder.state = (TextView)convertView.findViewById(R.id.state);
            viewHolder.gone_content = (TextView)convertView.findViewById(R.id.gone_content);
            viewHolder.relsfielres = (RelativeLayout) convertView.findViewById(R.id.relsfielres);
            viewHolder.relSysMessage = (RelativeLayout) convertView.findViewById(R.id.relSysMessage);
            viewHolder.relFridesSysMessage = (RelativeLayout) convertView.findViewById(R.id.relFridesSysMessage);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        final FriendsInfo f = fList.get(position);
        // An item with a user id is a friend request; an item without one is a system message that
        // shows only its content.
        if (f.getUserId()!=null){
            // Both branches set both sections' visibility explicitly, because a recycled row may
            // still be showing the other section.
            viewHolder.relSysMessage.setVisibility(View.GONE);
            viewHolder.relFridesSysMessage.setVisibility(View.VISIBLE);
            // The literal "default" as the head icon means no avatar URL, so the local
            // default_head drawable is set instead of loading an image.
            if(!"default".equals(f.getHeadIcon())){
                universalimageloader.displayImage(f.getHeadIcon(), viewHolder.send_friends_icon,ToolImage.getFadeOptions(R.drawable.default_head, //加载中的图片
                        R.drawable.default_head,//异常的图片
                        R.drawable.default_head));
            }else {
                viewHolder.send_friends_icon.setImageResource(R.drawable.default_head);//默认头像
            }
            viewHolder.sys_frides_send.setText(f.getContent());
            viewHolder.sys_frides_send_beizu.setText(f.getUserName());
            // An accept state equal to the string "null" or to an empty string counts as
            // unanswered: the accept button area shows and the status label hides. Otherwise the
            // state is parsed as an integer; for example, "0" shows 已拒绝 in yellow and "1" shows
            // 已接受 in btn_select_color.
            if ("null".equals (f.getIsAccept()) || "".equals(f.getIsAccept())){
                viewHolder.relsfielres.setVisibility(View.VISIBLE);
                viewHolder.state.setVisibility(View.GONE);
            }else {
                viewHolder.relsfielres.setVisibility(View.GONE);
                viewHolder.state.setVisibility(View.VISIBLE);

                int state = Integer.parseInt(f.getIsAccept());
                switch (state) {
                    case 0:
                    /*已拒绝*/
                        viewHolder.state.setText("已拒绝");
                        viewHolder.state.setTextColor(context.getResources().getColor(R.color.yellow));
                        break;
                    case 1:
                    /*已接受*/
                        viewHolder.state.setText("已接受");
                        viewHolder.state.setTextColor(context.getResources().getColor(R.color.btn_select_color));
                        break;
                }
            }
        }else {
            viewHolder.relFridesSysMessage.setVisibility(View.GONE);
            viewHolder.relSysMessage.setVisibility(View.VISIBLE);
            viewHolder.gone_content.setText(f.getContent());
        }
        // The listener is set again on every bind, so a recycled row acts on the item now at this
        // position. It always sends "1", meaning accept.
        viewHolder.btn_okok_la.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgOperateJson(f.getMsgId(),"1",position);
            }
        });
        return convertView;
    }
    public class ViewHolder{
        private CircleImageView send_friends_icon;
        private TextView btn_okok_la;
        private TextView sys_frides_send,sys_frides_send_beizu,state,gone_content;
        private RelativeLayout relsfielres,relSysMessage,relFridesSysMessage;
    }
    /*是否接受*/
    private void msgOperateJson(String msgId, String accOrRef, final int position) {
        RequestParams params = new RequestParams();
        params.put("connector", "2");
        params.put("msgId", msgId);    /*消息Id*/
        params.put("accOrRef", accOrRef);  /*接受或拒绝*/
        params.put("token", SharedPreferencesUtils.getToken(context.getActivity()));
        NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject o;
                try {
                    o=jsonObject;
                    String message = o.getString("message");
                    boolean success = o.getBoolean("success");
                    // Setting the item to "1" makes the next getView show the accepted label
                    // instead of the button. The server's message is shown as a toast whether
                    // success is true or false.
                    if (success){
                        fList.get(position).setIsAccept("1"); /*成功后设置为接受,刷新adapter*/
                        // Tells the parent list that the entry at indexPosition has been read, so
                        // its state changes along with this inner list.
                        context.sysAdapter.updateRead(indexPosition);
                        notifyDataSetChanged();
                    }
                    ToastUtils.showSuccessTip(message,context.getActivity());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int what) {
            }
        };
        NetHttpClient net = new NetHttpClient(requestCallBack, context.getActivity(), params, "/json/msgOperateJson.html", 1, 0);
        net.SetRequestParams();
    }
}
