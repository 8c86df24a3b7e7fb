/*
 * Screen that lists business contacts for one department. initData creates the presenter and
 * requests data with systemType set to rateCalculator. The presenter reports back through
 * refreshBusinessView, which fills the header text and the list adapter. onDestroy detaches the
 * view so a late reply cannot reach a finished screen.
 */
package com.hh.DG11.my.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.business.adapter.BusinessAdapter;
import com.hh.DG11.my.business.model.BusinessResponse;
import com.hh.DG11.my.business.presenter.BusinessPresenter;
import com.hh.DG11.my.business.view.IBusinessView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;

public class BusinessActivity extends BaseActivity implements IBusinessView<BusinessResponse> {

    private BusinessPresenter businessPresenter;

    private ImageView business_back;
    private SwipeMenuRecyclerView swipeRecyclerBusinessActivity;
    private TextView tvBusinessActivity;

    @Override
    public void initData() {
        businessPresenter = new BusinessPresenter(this);
        HashMap<String, Object> param = new HashMap<>();
        // The presenter adds the session and device fields to this map before sending it, so only
        // the request-specific key is set here.
        param.put("systemType", "rateCalculator");

        businessPresenter.loadStart(param);
    }

    @Override
    public void initView() {
        business_back = findViewById(R.id.business_back);
        business_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvBusinessActivity = findViewById(R.id.tv_activity_business);
        swipeRecyclerBusinessActivity = findViewById(R.id.swipe_recycler_activity_business);
        swipeRecyclerBusinessActivity.setLayoutManager(new LinearLayoutManager(this));


    }


    @Override
    protected void onDestroy() {
        // Detach before the base teardown so that pending callbacks from the request find a null
        // view and skip UI work.
        businessPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_business;
    }

    @Override
    public void refreshBusinessView(BusinessResponse data) {
        // Only the first department in obj is shown, and any further entries are ignored. When
        // success is false nothing changes, and the views stay as they were.
        if (data.success) {
            if (data.obj!=null && data.obj.size() > 0) {
                tvBusinessActivity.setVisibility(View.VISIBLE);
                tvBusinessActivity.setText(data.obj.get(0).department);
                // The adapter takes the whole department and shows one row per entry of its
                // setInfo list.
                BusinessAdapter adapter = new BusinessAdapter(BusinessActivity.this, data.obj.get(0));
                swipeRecyclerBusinessActivity.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                tvBusinessActivity.setVisibility(View.GONE);
            }
        }
    }
}
