package com.hh.DG11.my;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常见问题：点问题展开答案
 */
public class FAQActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY = "text";

    @Override
    public int getLayoutID() {
        return R.layout.activity_faq;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("常见问题");
        findViewById(R.id.left_icon).setOnClickListener(this);
    }

    @Override
    public void initData() {
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // 问题和答案按下标一一对应
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            HashMap<String, String> question = new HashMap<>();
            question.put(KEY, questions[i]);
            groups.add(question);
            HashMap<String, String> answer = new HashMap<>();
            answer.put(KEY, answers[i]);
            children.add(Collections.<Map<String, String>>singletonList(answer));
        }
        ExpandableListView faqList = findViewById(R.id.faq_list);
        faqList.setAdapter(new SimpleExpandableListAdapter(this,
                groups, R.layout.faq_question_item, new String[]{KEY}, new int[]{R.id.faq_question},
                children, R.layout.faq_answer_item, new String[]{KEY}, new int[]{R.id.faq_answer}));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_icon) {
            finish();
        }
    }
}
