/*
 * Lets the user pick a currency from a sectioned list and returns the choice to the calling
 * screen. initData creates a RatioListPresenter and requests data, and refreshRatioListView turns
 * a successful response into the header text and into ratioList. ratioList holds an optional
 * history section followed by one section per index letter. That method also builds the list
 * adapter and the side letter index, and both scroll the same list. Picking an entry goes through
 * select, which records it in a history of at most three entries kept in ACache under
 * "homeSelectCurrency" and finishes with result code 62.
 */
package com.hh.DG11.home.exchangerate.CurrencyList;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.home.exchangerate.CurrencyList.adapter.RatioListRecyclerAdapter;
import com.hh.DG11.home.exchangerate.CurrencyList.model.RatioListResponse;
import com.hh.DG11.home.exchangerate.CurrencyList.presenter.RatioListPresenter;
import com.hh.DG11.home.exchangerate.CurrencyList.view.IRatioListView;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.utils.ACache;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CurrencyListActivity extends BaseActivity implements View.OnClickListener , IRatioListView<RatioListResponse> {

    private TextView currencyHeadText;
    private SwipeMenuRecyclerView swipeRecyclerActivityCurrencyList,swipeRecyclerActivityCurrencyListIndex;
    /**
     * Contains 26 letters plus "#", 27 entries. Its size sets how many letter sections are built,
     * how tall each touch band on the index is, and the offset used when jumping to a letter.
     */
    private final List<String> indexList = Arrays.asList("A", "B", "C","D", "E", "F","G" ,"H" ,"I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#");
    private String currencyType;
    private RatioListPresenter ratioListPresenter;
    /**
     * Rebuilt from scratch on each successful refresh and shared with the list adapter, so its
     * order is the order of rows on screen.
     */
    private final List<RatioListResponse.ObjBean> ratioList = new ArrayList<>();
    /**
     * The last successful response body; getCurrencyByAbbreviation searches its voList.
     */
    private RatioListResponse.ObjBean ratioRes;

    @Override
    public int getLayoutID() {
        return R.layout.activity_currency_list;
    }

    @Override
    public void initData() {
        // The current currency type is handed on to RatioListRecyclerAdapter when the list is
        // built.
        currencyType = getIntent().getStringExtra("currencyType");

        ratioListPresenter = new RatioListPresenter(this);
        ratioList();
    }

    @Override
    public void initView() {
        TextView rightText = findViewById(R.id.currency_list_right_text);
        swipeRecyclerActivityCurrencyList = findViewById(R.id.swipe_recycler_activity_currency_list);
        swipeRecyclerActivityCurrencyList.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerActivityCurrencyListIndex = findViewById(R.id.swipe_recycler_activity_currency_list_index);//索引下标
        swipeRecyclerActivityCurrencyListIndex.setLayoutManager(new LinearLayoutManager(this));
        TextView tryAgainText = findViewById(R.id.net_try_agin);
        //主元素头部
        View headView = View.inflate(this, R.layout.currency_head, null);
        currencyHeadText = headView.findViewById(R.id.currency_head_text);
        // The header view occupies the first row of the list, ahead of every section.
        swipeRecyclerActivityCurrencyList.addHeaderView(headView);

        rightText.setOnClickListener(this);
        tryAgainText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.currency_list_right_text://关闭按钮
                finish();
                break;
            case R.id.net_try_agin:
                ratioList();
                break;
            case R.id.currency_head_text:
                String result = currencyHeadText.getText().toString();
                // Placeholder texts and the RMB text do not name a selectable entry, so a click on
                // them does nothing.
                if (result.contains("暂无对应币种") || result.contains("未知") || result.contains("人民币")){
                    break;
                }
                // Maps the header text back to a list entry, for example "美元.USD" matches the
                // entry whose abbreviation is "USD".
                select(getCurrencyByAbbreviation(result));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ratioListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshRatioListView(RatioListResponse ratioListResponse) {
        // When the response is not successful, the header, ratioList and both adapters keep their
        // previous state.
        if (ratioListResponse.success){
            ratioRes = ratioListResponse.obj;
            // The header shows chinese plus "." plus abbreviation, such as "美元.USD". A missing
            // abbreviation gives "美元 . 暂无对应币种", and a missing country or empty chinese name gives
            // "未知".
            if (ratioListResponse.obj.countryRatioVo != null && StringUtils.isNotEmpty(ratioListResponse.obj.countryRatioVo.chinese)){
                if (StringUtils.isNotEmpty(ratioListResponse.obj.countryRatioVo.abbreviation)){
                    currencyHeadText.setText(ratioListResponse.obj.countryRatioVo.chinese + "." + ratioListResponse.obj.countryRatioVo.abbreviation);
                }else {
                    currencyHeadText.setText(ratioListResponse.obj.countryRatioVo.chinese + " . " + "暂无对应币种");
                }
            }else {
                currencyHeadText.setText("未知");
            }

            // Cleared before rebuilding, so repeated refreshes, for example from the retry text,
            // do not stack duplicate sections.
            ratioList.clear();

            //历史记录
            if (StringUtils.isNotEmpty(SharedPreferencesUtils.getUserId(this))){//登录
                RatioListResponse.ObjBean ratioListModels2 = new RatioListResponse.ObjBean();
                ratioListModels2.ratioIndex = "历史记录";
                List<RatioListResponse.ObjBean.VoListBean> voList = new ArrayList<>();
                // Each server history item is copied field by field into a new VoListBean, so the
                // history section has the same type as the letter sections.
                for (int i = 0; i < ratioListResponse.obj.historyRatioList.size(); i++){
                    RatioListResponse.ObjBean.VoListBean vo = new RatioListResponse.ObjBean.VoListBean();
                    vo.countryLogo = ratioListResponse.obj.historyRatioList.get(i).countryLogo;
                    vo.abbreviation = ratioListResponse.obj.historyRatioList.get(i).abbreviation;
                    vo.ratioIndex = ratioListResponse.obj.historyRatioList.get(i).ratioIndex;
                    vo.currencyType = ratioListResponse.obj.historyRatioList.get(i).currencyType;
                    List<RatioListResponse.ObjBean.VoListBean.RateListBean> rateList = new ArrayList<>();
                    // A history item with no rateList gets an empty list instead of null.
                    if (ratioListResponse.obj.historyRatioList.get(i).rateList != null){
                        for (int j = 0; j < ratioListResponse.obj.historyRatioList.get(i).rateList.size(); j++){
                            RatioListResponse.ObjBean.VoListBean.RateListBean rate = new RatioListResponse.ObjBean.VoListBean.RateListBean();
                            rate.type =  ratioListResponse.obj.historyRatioList.get(i).rateList.get(j).type;
                            rate.pic =  ratioListResponse.obj.historyRatioList.get(i).rateList.get(j).pic;
                            rate.rate =  ratioListResponse.obj.historyRatioList.get(i).rateList.get(j).rate;
                            rate.result =  ratioListResponse.obj.historyRatioList.get(i).rateList.get(j).result;
                            rate.time =  ratioListResponse.obj.historyRatioList.get(i).rateList.get(j).time;
                            rate.upDown =  ratioListResponse.obj.historyRatioList.get(i).rateList.get(j).upDown;
                            rateList.add(rate);
                        }
                    }
                    vo.rateList = rateList;
                    voList.add(vo);
                }
                ratioListModels2.voList = voList;
                ratioList.add(ratioListModels2);
            }else {//未登录使用首页记录
                // A missing cache entry adds no history section at all, so the list then starts
                // directly with "A".
                ArrayList<RatioListResponse.ObjBean.VoListBean> cacheList = (ArrayList<RatioListResponse.ObjBean.VoListBean>) ACache.get(this).getAsArray("homeSelectCurrency");
                if (cacheList != null){
                    // cacheSelectedCountry appends the newest choice at the end, so reversing puts
                    // the most recent selection first.
                    Collections.reverse(cacheList);
                    RatioListResponse.ObjBean ratioListModels2 = new RatioListResponse.ObjBean();
                    ratioListModels2.ratioIndex = "历史记录";
                    ratioListModels2.voList = cacheList;
                    ratioList.add(ratioListModels2);
                }
            }

            // A section is added for every letter, even when it has no entries. ratioList.size()
            // minus indexList.size() is therefore 1 when a history section exists and 0 otherwise.
            for (int i = 0; i < indexList.size(); i++) {
                RatioListResponse.ObjBean ratio = new RatioListResponse.ObjBean();
                ratio.ratioIndex = indexList.get(i);
                List<RatioListResponse.ObjBean.VoListBean> voList = new ArrayList<>();
                for (int j = 0; j < ratioListResponse.obj.voList.size(); j++) {
                    // An entry appears only under the letter that equals its ratioIndex; an entry
                    // whose ratioIndex is not in indexList appears in no letter section.
                    if (ratioListResponse.obj.voList.get(j).ratioIndex.equals(indexList.get(i))){
                        voList.add(ratioListResponse.obj.voList.get(j));
                    }
                }
                ratio.voList = voList;
                ratioList.add(ratio);
            }

            //字母索引
            final GlobalBrandIndexAdapter adapter = new GlobalBrandIndexAdapter(this, indexList);
            swipeRecyclerActivityCurrencyListIndex.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Each position is a list row, but the header view and an optional history
                    // section come first, so the letter position is shifted past them.
                    int target = position + 1 + (ratioList.size() - indexList.size());
                    // For example, with a history section, tapping "C" at position 2 gives 2 + 1 +
                    // 1 = 4.
                    swipeRecyclerActivityCurrencyList.scrollToPosition(target);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerActivityCurrencyList.getLayoutManager();
                    // The offset of 0 puts the target row at the top of the list, not just
                    // somewhere on screen.
                    mLayoutManager.scrollToPositionWithOffset(target, 0);
                }
            });
            swipeRecyclerActivityCurrencyListIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //动态计算每个字母应占的高度
                    int height = swipeRecyclerActivityCurrencyListIndex.getHeight() / indexList.size();
                    float y = event.getY();
                    int index = (int) Math.ceil(y / height);
                    //让列表滚动到对应位置
                    swipeRecyclerActivityCurrencyList.scrollToPosition(index);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerActivityCurrencyList.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(index, 0);
                    // Returning false leaves the touch unconsumed, so the index adapter still
                    // receives it.
                    return false;
                }
            });


            RatioListRecyclerAdapter ratioListRecyclerAdapter = new RatioListRecyclerAdapter(this,ratioList,currencyType);
            swipeRecyclerActivityCurrencyList.setAdapter(ratioListRecyclerAdapter);
            ratioListRecyclerAdapter.notifyDataSetChanged();
            // A tapped entry is submitted at once through select.
            ratioListRecyclerAdapter.setOnItemClickListener(new RatioListRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RatioListResponse.ObjBean.VoListBean mDatas) {
                    //提交
                    select(mDatas);
                }
            });
        }
    }

    /**
     * Starts a load with an empty parameter map; the retry text calls it as well.
     */
    private void ratioList(){//加载数据
        HashMap<String, Object> hashMap = new HashMap<>();
        ratioListPresenter.loadStart(hashMap);
    }

    /**
     * The choice is cached before finishing, so a later not-logged-in visit shows it first in its
     * history section.
     */
    private void select(RatioListResponse.ObjBean.VoListBean selectCurrency){
        //记录
        cacheSelectedCountry(selectCurrency);
        //提交
        Intent intent = new Intent();
        intent.putExtra("originalCurrency",selectCurrency.currencyType);
        // The caller receives result code 62 with the chosen currencyType under
        // "originalCurrency".
        setResult(62,intent);
        finish();
    }

    /**
     * Keeps at most three entries, oldest first. For example, [USD, JPY, EUR] plus JPY becomes
     * [USD, EUR, JPY]. [USD, JPY, EUR] plus GBP drops USD and becomes [JPY, EUR, GBP].
     */
    private void cacheSelectedCountry(RatioListResponse.ObjBean.VoListBean vo){
        ArrayList<RatioListResponse.ObjBean.VoListBean> itemList = (ArrayList<RatioListResponse.ObjBean.VoListBean>) ACache.get(this).getAsArray("homeSelectCurrency");
        if (itemList == null || itemList.size() < 1 ){
            itemList = new ArrayList<>();
            itemList.add(vo);
        }else {
            // Walks backwards so that removing an item does not shift the indices still to be
            // checked.
            for(int i = itemList.size()-1; i >= 0; i--) {//重复只保留一条
                if (itemList.get(i).currencyType.equals(vo.currencyType)){
                    itemList.remove(i);
                }
            }
            // Runs after duplicate removal, so picking a currency already in the list never drops
            // another entry.
            if (itemList.size() >=3){//最多3条
                itemList.remove(0);//移除最早的第一条
            }
            itemList.add(vo);
        }
        //最终结果
        ACache.get(this).put("homeSelectCurrency",itemList);
    }

    /**
     * Returns the first voList entry whose abbreviation is contained in the given text, or null
     * when none matches. Because matching uses contains in list order, a shorter abbreviation
     * found earlier wins over a longer one.
     */
    private RatioListResponse.ObjBean.VoListBean getCurrencyByAbbreviation(String result){
        for (RatioListResponse.ObjBean.VoListBean re: ratioRes.voList) {
            if (result.contains(re.abbreviation)) {
                return re;
            }
        }
        return null;
    }
}
