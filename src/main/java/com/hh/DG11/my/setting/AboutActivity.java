/*
 * Shows the app's version name and offers two actions. The back icon closes the screen, and the
 * icp text opens a fixed web page in whatever external app handles it. initData writes into
 * versionCode, which is only found in initView, so initView must run first.
 */
package com.hh.DG11.my.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.utils.ToastUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener{

    private ImageView imgBack;
    private TextView versionCode;

    @Override
    public int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        imgBack=(ImageView)findViewById(R.id.set_back);
        imgBack.setOnClickListener(this);
        versionCode=findViewById(R.id.version_code_text);
        TextView icp=findViewById(R.id.icp);
        icp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The label is followed by "v" and the versionName from the package info, with no
        // separator between them.
        versionCode.setText("版本号："+"v"+MyApplication.packageInfo().versionName);
    }

    @Override
    public void onClick(View view) {
        // Ids other than these two fall through the switch and are ignored.
        switch (view.getId()){
            case R.id.icp:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/#/Integrated/recordQuery"));
                // resolveActivity returns null when no installed app can handle the VIEW intent;
                // checking first avoids an ActivityNotFoundException and shows an install hint
                // instead.
                if (intent.resolveActivity(getPackageManager()) != null){
                    startActivity(intent);
                }else{
                    ToastUtils.showToast("请先安装客户端");
                }
                break;
            case R.id.set_back:
                finish();
                break;
        }

    }
}
